package nl.quavinia.feature_flightplan.ui.flightplan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import nl.quavinia.data.models.team.QuaviniaTeamMember

/**
 * Forwards each QuaviniaTeamMember passed to invoke to onOperatorSelected on the bound
 * FlightplanViewModel. The name and signature given to the superclass describe that method.
 */
internal class SelectOperatorFunction(receiver: Any) : FunctionReferenceImpl(
  1, receiver,
  FlightplanViewModel::class.java,
  "onOperatorSelected",
  "onOperatorSelected(Lnl/quavinia/data/models/team/QuaviniaTeamMember;)V",
  0
), Function1<QuaviniaTeamMember, Any?> {
  /**
   * The cast happens per call, so a receiver of another type fails only when invoked.
   */
  override fun invoke(p1: QuaviniaTeamMember) = (receiver as FlightplanViewModel).onOperatorSelected(p1)
}
