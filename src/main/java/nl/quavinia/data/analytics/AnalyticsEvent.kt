/*
 * Defines the fixed set of analytics events. Each event is a data class that builds its name and
 * property map once, when it is constructed, from the keys in AnalyticsConstants. A provider reads
 * eventName and properties when it captures the event, so the map holds only the constructor
 * arguments.
 */
package nl.quavinia.data.analytics

import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.utils.Workflow

/**
 * properties is a var, so it can be replaced after construction. eventName is open, so each
 * subclass's default name replaces the base one, but a caller may still pass a different name.
 */
sealed class AnalyticsEvent(open val eventName: String, var properties: Map<String, Any>) {
    data class MissionCreated(
        override val eventName: String = AnalyticsConstants.EventNames.MISSION_CREATED,
        val flightId: String
    ) : AnalyticsEvent(
        eventName,
        mapOf(AnalyticsConstants.EventProperties.FLIGHT to flightId),
    )

    data class MissionStarted(
        override val eventName: String = AnalyticsConstants.EventNames.MISSION_STARTED,
        val workflow: Workflow,
    ) : AnalyticsEvent(
        eventName,
        mapOf(AnalyticsConstants.EventProperties.WORKFLOW to workflow.serializedName)
    )

    data class MissionEnded(
        override val eventName: String = AnalyticsConstants.EventNames.MISSION_ENDED,
        val flightId: String,
        val status: QuaviniaFlightStatus.TerminalFlightStatus,
        val workflow: Workflow,
    ) : AnalyticsEvent(
        eventName,
        mapOf(
            AnalyticsConstants.EventProperties.FLIGHT to flightId,
            AnalyticsConstants.EventProperties.FLIGHT_END_STATUS to status.name.lowercase(),
            AnalyticsConstants.EventProperties.WORKFLOW to workflow.serializedName
        )
    )
}
