/*
 * Koin module that wires the data layer: one SDK instance plus the analytics provider and shared
 * preferences are singletons, while services, repositories and transformers are factories built
 * anew per injection. Factory constructors get their parameters from this graph.
 */
package nl.quavinia.api_app.di

import nl.quavinia.core.utils.ImageService
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.analytics.PostHogAnalyticsProviderImpl
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.auth.SSOAuthRepository
import nl.quavinia.data.services.live.TelemetryPublisher
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.logbook.TemplatesRepository
import nl.quavinia.data.services.missions.IncidentFollowUpRepository
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.transformers.library.checklist.ChecklistItemMapper
import nl.quavinia.data.transformers.logbook.FlightTransformer
import nl.quavinia.sdk.QuaviniaSdk
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val dataKoinModule = module {

    /** SDK **/
    val quaviniaSdk = QuaviniaSdk()
    // The SDK is built once, when the module block runs, and this single hands out that same
    // object rather than letting Koin construct one.
    single { quaviniaSdk }
    // Each injection reads this property again from the shared SDK.
    factory { quaviniaSdk.tags }
    factory { quaviniaSdk.documents }

    /** Provider **/
    single<AnalyticsProviderBase> { PostHogAnalyticsProviderImpl(androidContext()) }

    /** Services **/
    factoryOf(::TelemetryPublisher)

    /** Repositories **/
    single<QuaviNiaSharedPrefs> { QuaviNiaSharedPrefs(androidContext()) }
    // factoryOf resolves every constructor parameter by type at injection time, so a parameter
    // type with no definition fails only then.
    factoryOf(::ImageService)
    factoryOf(::SSOAuthRepository)
    factoryOf(::IncidentFollowUpRepository)
    factoryOf(::IncidentRepository)
    factoryOf(::TemplatesRepository)
    factoryOf(::DocumentRepository)

    /** Transformers **/
    factoryOf(::ChecklistItemMapper)
    // No state is shared between consumers.
    factoryOf(::FlightTransformer)
}
