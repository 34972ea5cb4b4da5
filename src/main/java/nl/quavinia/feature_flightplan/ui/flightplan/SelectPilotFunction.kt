package nl.quavinia.feature_flightplan.ui.flightplan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import nl.quavinia.data.models.team.QuaviniaTeamMember

/**
 * Forwards each QuaviniaTeamMember passed to invoke to onPilotSelected on the bound
 * FlightplanViewModel. The name and signature given to the superclass describe that method.
 */
internal class SelectPilotFunction(receiver: Any) : FunctionReferenceImpl(
  1, receiver,
  FlightplanViewModel::class.java,
  "onPilotSelected",
  "onPilotSelected(Lnl/quavinia/data/models/team/QuaviniaTeamMember;)V",
  0
), Function1<QuaviniaTeamMember, Any?> {
  /**
   * The cast happens per call, so a receiver of another type fails only when invoked.
   */
  override fun invoke(p1: QuaviniaTeamMember) = (receiver as FlightplanViewModel).onPilotSelected(p1)
}
