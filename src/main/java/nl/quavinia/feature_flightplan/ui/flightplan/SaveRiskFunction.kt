package nl.quavinia.feature_flightplan.ui.flightplan

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis

/**
 * Forwards each QuaviniaRiskAnalysis passed to invoke to saveRisk on the bound
 * FlightplanViewModel. The name and signature given to the superclass describe that method.
 */
internal class SaveRiskFunction(receiver: Any) : FunctionReferenceImpl(
  1, receiver,
  FlightplanViewModel::class.java,
  "saveRisk",
  "saveRisk(Lnl/quavinia/data/models/logbook/risk_analysis/QuaviniaRiskAnalysis;)V",
  0
), Function1<QuaviniaRiskAnalysis, Any?> {
  /**
   * The cast happens per call, so a receiver of another type fails only when invoked.
   */
  override fun invoke(p1: QuaviniaRiskAnalysis) = (receiver as FlightplanViewModel).saveRisk(p1)
}
