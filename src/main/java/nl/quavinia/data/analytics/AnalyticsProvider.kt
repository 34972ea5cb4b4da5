package nl.quavinia.data.analytics

import android.content.Context

// Interface that keeps the given analytics provider (e.g. PostHog) separate from the rest of the code.

interface AnalyticsProvider {
    fun init(appContext: Context, apiKey: String, host: String)

    /**
     * Callers use the underscore methods; AnalyticsProviderBase gates each one behind its enabled
     * flag.
     */
    fun _captureEvent(event: AnalyticsEvent)
    fun _logScreen(screenName: String, properties: Map<String, Any>)
    /**
     * Omitted property maps default to empty here.
     */
    fun _associateEventsWithUser(
        distinctId: String,
        userProperties: Map<String, Any> = emptyMap(),
        userPropertiesSetOnce: Map<String, Any> = emptyMap()
    )
    fun _setGlobalProperty(property: Pair<String, Any>)
    fun _removeGlobalProperty(propertyKey: String)
}
