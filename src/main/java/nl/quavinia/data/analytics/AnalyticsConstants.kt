/*
 * Holds the string keys for analytics event names, the keys of their property maps, and the names
 * under which global super-properties are registered.
 */
package nl.quavinia.data.analytics

object AnalyticsConstants {

    object EventNames {
        const val MISSION_CREATED = "mission_created"
        const val MISSION_STARTED = "mission_started"
        const val MISSION_ENDED = "mission_ended"
    }

    object EventProperties {
        const val FLIGHT = "flight_id"
        const val WORKFLOW = "workflow"
        const val FLIGHT_END_STATUS = "status"
    }

    object SuperPropertyNames {
        const val WORKSPACE_CHANGED = "workspace_id"
        const val MSDK_VERSION = "dji_msdk_version"
    }
}
