/*
 * Sets up process-wide services when the app starts: file logging, Mapbox, the Koin dependency
 * graph, Sentry error reporting with an event filter, analytics, and global API version values.
 * Sentry's app-start metrics are told when onCreate begins and when it ends. The order of steps
 * matters, because the analytics provider comes from Koin and can only be read after startKoin has
 * run.
 */
package nl.quavinia

import android.app.Application
import android.content.Context
import com.cySdkyc.clx.Helper
import com.mapbox.mapboxsdk.Mapbox
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import nl.quavinia.api_app.di.dataKoinModule
import nl.quavinia.api_app.di.getAppModule
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.analytics.AnalyticsSuperProperty
import nl.quavinia.data.models.api.QuaviniaApiVersion
import nl.quavinia.data.models.api.MSDKVersion
import nl.quavinia.dji.di.djiKoinModule
import nl.quavinia.feature_auth.di.authKoinModule
import nl.quavinia.feature_flightplan.di.flightplanModule
import nl.quavinia.feature_library.di.libraryKoinModule
import nl.quavinia.feature_map.di.mapKoinModule
import nl.quavinia.feature_workspace.di.workspaceKoinModule
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class QuaviniaApplication : Application() {
    /**
     * Resolved lazily from Koin on first access, which happens after startKoin in onCreate.
     */
    private val analyticsProvider: AnalyticsProviderBase by inject()
    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        // Planted first, so log calls made during the setup below are also written to the file.
        Timber.plant(FileLoggingTree(applicationContext))
        Mapbox.getInstance(applicationContext, "YOUR_MAPBOX_ACCESS_TOKEN")
        startKoin {
            androidContext(this@QuaviniaApplication)
            modules(
                listOf(
                    dataKoinModule,
                    getAppModule(applicationContext),
                    authKoinModule,
                    workspaceKoinModule,
                    libraryKoinModule,
                    djiKoinModule,
                    flightplanModule,
                    mapKoinModule
                )
            )
        }
        SentryAndroid.init(this) {
            // Drop debug/info events and anything from dev, stage or an unknown environment
            it.beforeSend = SentryOptions.BeforeSendCallback {event, hint ->
                if (event.level != SentryLevel.DEBUG && event.level != SentryLevel.INFO && event.environment != null && !event.environment.equals("dev") && !event.environment.equals("stage")) {
                    // For example, a WARNING or ERROR event with a non-null environment other than
                    // dev or stage is kept and sent.
                    event
                } else {
                    null
                }
            }
        }

        analyticsProvider.init(applicationContext, "", "")
        analyticsProvider.setGlobalProperties(
            mapOf(
                AnalyticsSuperProperty.MSDKVersionProperty.toSuperProperty(MSDKVersion.MSDK5)
            )
        )

        QuaviniaApiVersion.appVersion = 18
        QuaviniaApiVersion.msdkVersion = MSDKVersion.MSDK5

        AppStartMetrics.onApplicationPostCreate(this);
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so Helper is installed ahead of every setup step there.
        Helper.install(this);
    }
}
