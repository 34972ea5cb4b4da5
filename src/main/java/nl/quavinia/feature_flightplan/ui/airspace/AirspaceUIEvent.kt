/*
 * Closed set of airspace-screen events: objects for actions that carry no data, and data classes
 * that carry an address, advisory or workflow. A when over them can be exhaustive without an else
 * branch.
 */
package nl.quavinia.feature_flightplan.ui.airspace

import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.data.utils.Workflow

sealed interface AirspaceUIEvent {
  object OpenRestoreFlight : AirspaceUIEvent
  object StartTimerFlight : AirspaceUIEvent
  data class OpenAddress(val address: QuaviniaAddress) : AirspaceUIEvent
  data class OpenAdvisory(val advisory: QuaviniaAdvisory) : AirspaceUIEvent
  data class StartDjiFlight(val workflow: Workflow) : AirspaceUIEvent
  /**
   * This nested sealed group lets a handler match both consent events in one branch, or each one
   * apart.
   */
  sealed interface AnalyticsConsent: AirspaceUIEvent {
    object OpenAnalyticsConsent : AnalyticsConsent
    object DismissAnalyticsConsent : AnalyticsConsent
  }
}
