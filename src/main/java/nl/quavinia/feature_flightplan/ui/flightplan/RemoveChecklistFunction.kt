package nl.quavinia.feature_flightplan.ui.flightplan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist

/**
 * Forwards each QuaviniaChecklist passed to invoke to onRemoveChecklist on the bound
 * FlightplanViewModel. The name and signature given to the superclass describe that method.
 */
internal class RemoveChecklistFunction(receiver: Any) : FunctionReferenceImpl(
  1, receiver,
  FlightplanViewModel::class.java,
  "onRemoveChecklist",
  "onRemoveChecklist(Lnl/quavinia/data/models/library/checklist/QuaviniaChecklist;)V",
  0
), Function1<QuaviniaChecklist, Any?> {
  /**
   * The cast happens per call, so a receiver of another type fails only when invoked.
   */
  override fun invoke(p1: QuaviniaChecklist) = (receiver as FlightplanViewModel).onRemoveChecklist(p1)
}
