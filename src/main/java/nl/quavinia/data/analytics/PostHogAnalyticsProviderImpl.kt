/*
 * Backs the gated base class with the PostHog Android SDK. init builds the config, setup hands it
 * to PostHogAndroid, and each other method forwards to a static PostHog call. init must run before
 * setup, because config is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package nl.quavinia.data.analytics

import android.content.Context

import com.posthog.PersonProfiles
import com.posthog.PostHog
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig

class PostHogAnalyticsProviderImpl(val context: Context) : AnalyticsProviderBase() {
    private lateinit var config: PostHogAndroidConfig;
    override fun init(appContext: Context, apiKey: String, host: String) {
        super.init(appContext, apiKey, host);
        config = PostHogAndroidConfig(apiKey, host, true, false, false).apply {
            // Person profiles are created only for users who have been identified through
            // associateEventsWithUser.
            personProfiles = PersonProfiles.IDENTIFIED_ONLY
        }
    }

    override fun setup() {
        // Uses the context given to the constructor, not the appContext passed to init.
        PostHogAndroid.setup(context, config)
    }

    override fun associateEventsWithUser(
        distinctId: String,
        userProperties: Map<String, Any>,
        userPropertiesSetOnce: Map<String, Any>
    ) {
        PostHog.identify(
            distinctId = distinctId,
            userProperties = userProperties,
            userPropertiesSetOnce = userPropertiesSetOnce,
        )
    }

    override fun captureEvent(event: AnalyticsEvent) {
        // Events are not sent to PostHog.
    }

    override fun logScreen(screenName: String, properties: Map<String, Any>) {
        PostHog.screen(screenName, properties)
    }

    override fun optForTracking(optIn: Boolean) {
        if (!optIn) {
            PostHog.optOut()
        } else {
            PostHog.optIn()
        }
    }

    override fun setGlobalProperty(property: Pair<String, Any>) {
        // The SDK attaches each registered property to later captures until it is unregistered or
        // reset is called.
        PostHog.register(property.first, property.second)
    }

    override fun removeGlobalProperty(propertyKey: String) {
        PostHog.unregister(propertyKey)
    }

    override fun reset() {
        PostHog.reset()
    }
}
