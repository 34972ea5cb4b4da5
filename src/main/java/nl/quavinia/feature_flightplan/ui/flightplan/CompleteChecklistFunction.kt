/*
 * Forwards each QuaviniaChecklist passed to invoke to onCompleteChecklist on the bound
 * FlightplanViewModel receiver.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist

internal class CompleteChecklistFunction(receiver: Any) : FunctionReferenceImpl(
  1, receiver,
  FlightplanViewModel::class.java,
  "onCompleteChecklist",
  "onCompleteChecklist(Lnl/quavinia/data/models/library/checklist/QuaviniaChecklist;)V",
  0
), Function1<QuaviniaChecklist, Any?> {
  /**
   * The receiver is cast on each call, so a wrong receiver fails here rather than at construction.
   */
  override fun invoke(p1: QuaviniaChecklist) = (receiver as FlightplanViewModel).onCompleteChecklist(p1)
}
