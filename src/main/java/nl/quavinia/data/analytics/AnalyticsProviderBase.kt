/*
 * Puts every provider entry point behind an enabled flag that init decides. The underscored
 * methods from AnalyticsProvider wrap the matching abstract methods in runIfEnabled, so subclasses
 * implement only the raw calls. Until init runs, the flag stays true and calls pass through.
 * setup, optForTracking and reset are never wrapped, so they run whatever the flag says.
 */
package nl.quavinia.data.analytics

import android.content.Context

abstract class AnalyticsProviderBase : AnalyticsProvider {
    private var enabled: Boolean = true;

    override fun init(appContext: Context, apiKey: String, host: String) {
        // Both the key and the host must be non-empty. If either is empty, every gated call
        // becomes a no-op until init runs again.
        enabled = apiKey.isNotEmpty() && host.isNotEmpty()
        println("posthog enabled = $enabled")
    }

    private fun runIfEnabled(action: () -> Unit) {
        if (enabled) {
            action()
        }
    }

    abstract fun setup()
    override fun _captureEvent(event: AnalyticsEvent) = runIfEnabled { captureEvent(event) }

    override fun _associateEventsWithUser(
        distinctId: String,
        userProperties: Map<String, Any>,
        userPropertiesSetOnce: Map<String, Any>
    ) = runIfEnabled { associateEventsWithUser(distinctId, userProperties, userPropertiesSetOnce) }

    override fun _logScreen(
        screenName: String,
        properties: Map<String, Any>
    ) = runIfEnabled { logScreen(screenName, properties) }

    override fun _setGlobalProperty(property: Pair<String, Any>) = runIfEnabled {
        setGlobalProperty(property)
    }

    /**
     * Registers each entry separately through the subclass, in the map's iteration order. An empty
     * map registers nothing.
     */
    fun setGlobalProperties(properties: Map<String, Any>) = runIfEnabled {
        properties.forEach { setGlobalProperty(Pair(it.key, it.value)) }
    }

    override fun _removeGlobalProperty(propertyKey: String) = runIfEnabled {
        removeGlobalProperty(propertyKey)
    }

    abstract fun captureEvent(event: AnalyticsEvent)
    /**
     * These default arguments apply only when the call is made through an AnalyticsProviderBase
     * reference. Overrides inherit them and cannot declare their own.
     */
    abstract fun associateEventsWithUser(
        distinctId: String,
        userProperties: Map<String, Any> = emptyMap(),
        userPropertiesSetOnce: Map<String, Any> = emptyMap()
    )

    abstract fun logScreen(screenName: String, properties: Map<String, Any> = emptyMap())
    abstract fun optForTracking(optIn: Boolean)
    abstract fun setGlobalProperty(property: Pair<String, Any>)
    abstract fun removeGlobalProperty(propertyKey: String)
    abstract fun reset()
}
