package nl.quavinia.feature_flightplan.ui.flightplan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import nl.quavinia.data.models.missions.QuaviniaIncident

/**
 * Forwards each QuaviniaIncident passed to invoke to saveIncident on the bound
 * FlightplanViewModel. The name and signature given to the superclass describe that method.
 */
internal class SaveIncidentFunction(receiver: Any) : FunctionReferenceImpl(
  1, receiver,
  FlightplanViewModel::class.java,
  "saveIncident",
  "saveIncident(Lnl/quavinia/data/models/missions/QuaviniaIncident;)V",
  0
), Function1<QuaviniaIncident, Any?> {
  /**
   * The cast happens per call, so a receiver of another type fails only when invoked.
   */
  override fun invoke(p1: QuaviniaIncident) = (receiver as FlightplanViewModel).saveIncident(p1)
}
