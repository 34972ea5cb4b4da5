/*
 * Registers the data layer with Koin: one API SDK object is built up front, and each service,
 * repository and mapper is declared so that Koin builds it through its constructor, using other
 * definitions from this graph as arguments. Entries declared with single or singleOf give one
 * shared instance per Koin container, created on first request. Entries declared with factory or
 * factoryOf build a new object on every request. Resolution is lazy, so declaration order here
 * does not matter, but a constructor parameter with no matching definition only fails when that
 * type is first resolved. The analytics provider and the shared preferences call androidContext(),
 * so resolving them throws unless Koin was started with an Android context.
 */
package nl.quavinia.api_app.di

import nl.quavinia.core.extensions.getEnvFromFlavor
import nl.quavinia.core.utils.ImageService
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.analytics.PostHogAnalyticsProviderImpl
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.BasedManager
import nl.quavinia.data.services.airspace.AirspaceRepository
import nl.quavinia.data.services.airspace.MapStylesRepository
import nl.quavinia.data.services.airspace.WeatherRepository
import nl.quavinia.data.services.auth.SSOAuthRepository
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.library.EquipmentService
import nl.quavinia.data.services.live.RCSubscriber
import nl.quavinia.data.services.live.TelemetryPublisher
import nl.quavinia.data.services.logbook.ApprovalRepository
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.logbook.TemplatesRepository
import nl.quavinia.data.services.missions.IncidentFollowUpRepository
import nl.quavinia.data.services.missions.IncidentRepository
import nl.quavinia.data.services.team.TeamService
import nl.quavinia.data.services.user.InboxRepository
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.transformers.airspace.AdvisoriesMapper
import nl.quavinia.data.transformers.airspace.QuaviniaAddressMapper
import nl.quavinia.data.transformers.airspace.WeatherMapper
import nl.quavinia.data.transformers.airspace.WeatherTimestampMapper
import nl.quavinia.data.transformers.airspace.maps.ListMapStylesMapper
import nl.quavinia.data.transformers.airspace.maps.MapStyleMapper
import nl.quavinia.data.transformers.core.MediaMapper
import nl.quavinia.data.transformers.library.battery.BatterySummaryTransformer
import nl.quavinia.data.transformers.library.battery.BatteryTransformer
import nl.quavinia.data.transformers.library.checklist.ChecklistItemMapper
import nl.quavinia.data.transformers.library.checklist.ChecklistMapper
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistItemMapper
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistMapper
import nl.quavinia.data.transformers.library.checklist.ExecutedChecklistSummaryMapper
import nl.quavinia.data.transformers.library.drone.DroneSummaryTransformer
import nl.quavinia.data.transformers.library.drone.DroneTransformer
import nl.quavinia.data.transformers.library.equipment.EquipmentSummaryTransformer
import nl.quavinia.data.transformers.library.equipment.EquipmentTransformer
import nl.quavinia.data.transformers.live.BatteryTelemetryMapper
import nl.quavinia.data.transformers.live.DroneTelemetryMapper
import nl.quavinia.data.transformers.logbook.DocumentMapper
import nl.quavinia.data.transformers.logbook.FlightSummaryTransformer
import nl.quavinia.data.transformers.logbook.FlightTransformer
import nl.quavinia.data.transformers.logbook.TemplateMapper
import nl.quavinia.data.transformers.missions.IncidentMapper
import nl.quavinia.data.transformers.missions.IncidentSummaryMapper
import nl.quavinia.data.transformers.missions.follow_up.IncidentFollowUpMapper
import nl.quavinia.data.transformers.team.TeamTransformer
import nl.quavinia.data.transformers.user.NotificationMapper
import nl.quavinia.data.transformers.user.UserOrganizationMapper
import nl.quavinia.data.transformers.user.UserProfileMapper
import nl.quavinia.data.transformers.user.UserStateTransformer
import nl.quavinia.data.transformers.user.UserTeamMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.repository.DocumentsRepository
import nl.quavinia.sdk.repository.TagsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Koin runs this block as soon as module is called, so the statements inside execute when this
 * top-level value is first initialized, not when a dependency is requested.
 */
val dataKoinModule = module {
    // This is a plain local built once per module initialization, and the definitions below
    // capture this same object, so every SDK consumer shares one instance even if Koin is stopped
    // and started again with this module.
    val apiAdapterSdk = QuaviniaSdk("telia".getEnvFromFlavor(), true, "")

    //region SDK Related Dependencies
    single { apiAdapterSdk }
    // Each resolution reads the property from the shared SDK again, so Koin caches nothing here
    // and the result is whatever the SDK's property returns at that moment.
    factory { apiAdapterSdk.tags }
    factory { apiAdapterSdk.documents }
    //endregion

    single<AnalyticsProviderBase> { PostHogAnalyticsProviderImpl(androidContext()) }

    // User Related Dependencies
    singleOf(::UserService)
    // Because ImageService is a factory, each injection point gets its own instance and Koin
    // shares no state between them.
    factoryOf(::ImageService)
    // OwnerService, like UserService above, is a single, so state kept in it is seen by every
    // consumer, including factories that take it as a constructor argument.
    singleOf(::OwnerService)
    factoryOf(::TeamService)

    // Data Services
    factoryOf(::DroneService)
    factoryOf(::BatteryService)
    factoryOf(::EquipmentService)
    // When a single such as FlightsService takes a factory-built dependency, that dependency is
    // created once together with the single and lives as long as the single does.
    singleOf(::FlightsService)
    // RCSubscriber is a single, so whatever it holds is shared by every component that injects it.
    singleOf(::RCSubscriber)
    factoryOf(::ChecklistRepository)
    factoryOf(::AirspaceRepository)
    factoryOf(::WeatherRepository)
    factoryOf(::ApprovalRepository)
    factoryOf(::IncidentRepository)
    singleOf(::InboxRepository)
    factoryOf(::TemplatesRepository)
    factoryOf(::IncidentFollowUpRepository)
    factoryOf(::DocumentRepository)
    // Auth Repositories
    factoryOf(::SSOAuthRepository)
    factoryOf(::TelemetryPublisher)

    // Transformers
    factoryOf(::FlightTransformer)
    factoryOf(::ChecklistItemMapper)
    factoryOf(::ChecklistMapper)
    factoryOf(::ExecutedChecklistItemMapper)
    factoryOf(::ExecutedChecklistMapper)
    factoryOf(::ExecutedChecklistSummaryMapper)
    factoryOf(::AdvisoriesMapper)
    factoryOf(::WeatherMapper)
    factoryOf(::WeatherTimestampMapper)
    factoryOf(::NotificationMapper)
    factoryOf(::FlightSummaryTransformer)
    factoryOf(::DroneTransformer)
    factoryOf(::BatteryTransformer)
    factoryOf(::EquipmentTransformer)
    factoryOf(::TemplateMapper)
    factoryOf(::TeamTransformer)
    factoryOf(::UserStateTransformer)
    factoryOf(::UserOrganizationMapper)
    factoryOf(::UserTeamMapper)
    factoryOf(::MediaMapper)
    factoryOf(::IncidentSummaryMapper)
    factoryOf(::BatterySummaryTransformer)
    factoryOf(::EquipmentSummaryTransformer)
    factoryOf(::DroneSummaryTransformer)
    factoryOf(::IncidentFollowUpMapper)
    factoryOf(::IncidentMapper)
    factoryOf(::UserProfileMapper)
    // FlightManager and SdkCallHelper sit among the mappers but are singles, and changing either
    // to factoryOf would give each consumer a separate instance.
    singleOf(::FlightManager)
    singleOf(::SdkCallHelper)
    factoryOf(::BasedManager)

    // Built on the application context only, so it takes no other definitions from this graph.
    single { QuaviNiaSharedPrefs(androidContext()) }
    // These mappers are factories, so each class that injects one gets its own new object.
    factoryOf(::DocumentMapper)
    factoryOf(::MapStyleMapper)
    factoryOf(::ListMapStylesMapper)
    factoryOf(::MapStylesRepository)
    factoryOf(::QuaviniaAddressMapper)
    factoryOf(::DroneTelemetryMapper)
    // Each factoryOf or singleOf entry is registered only under its concrete class, so a request
    // for a supertype will not find it unless the type is bound explicitly, as the analytics
    // provider is bound to AnalyticsProviderBase.
    factoryOf(::BatteryTelemetryMapper)
}
