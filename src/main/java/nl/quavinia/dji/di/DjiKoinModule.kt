/*
 * Registers the DJI layer's dependency graph with Koin. Drone, media, streaming, telemetry, RTK
 * and several component managers are shared single instances, while the other managers, settings
 * builders, the focus holder and the waypoint helpers are rebuilt on every request. ViewModels
 * take their constructor arguments both from these definitions and from types this module does not
 * declare, such as DroneService, FlightsService, ResourceProvider and Retrofit. Those types must
 * be defined in a module loaded into the same Koin container. Definitions are resolved lazily, so
 * their order inside the block does not matter.
 */
package nl.quavinia.dji.di

import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.analytics.AnalyticsProviderBase
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.live.TelemetryPublisher
import nl.quavinia.data.services.logbook.FlightManager
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.dji.data.WaypointKMZRepository
import nl.quavinia.dji.domain.WaypointsGeneratorApi
import nl.quavinia.dji.domain.WaypointsInteractor
import nl.quavinia.dji.services.DjiMediaService
import nl.quavinia.dji.services.DjiSetupService
import nl.quavinia.dji.services.DroneControlService
import nl.quavinia.dji.services.components.BatteryManager
import nl.quavinia.dji.services.components.CameraManager
import nl.quavinia.dji.services.components.GimbalManager
import nl.quavinia.dji.services.components.VirtualStickManager
import nl.quavinia.dji.services.drone.DjiDroneService
import nl.quavinia.dji.services.lights.DjiLightsManager
import nl.quavinia.dji.services.live.Dji5DroneTelemetryProvider
import nl.quavinia.dji.services.live.DjiStatusManager
import nl.quavinia.dji.services.live.StreamingService
import nl.quavinia.dji.services.remote.RCManager
import nl.quavinia.dji.services.rtk.DjiRTKProvider
import nl.quavinia.dji.ui.calibration.CalibrationType
import nl.quavinia.dji.ui.calibration.CalibrationViewModel
import nl.quavinia.dji.ui.calibration.compass.CompassCalibrationViewModel
import nl.quavinia.dji.ui.calibration.gimbal.GimbalCalibrationViewModel
import nl.quavinia.dji.ui.calibration.imu.ImuCalibrationViewModel
import nl.quavinia.dji.ui.checklists.list.DjiChecklistsViewModel
import nl.quavinia.dji.ui.flight.Dji5ViewModel
import nl.quavinia.dji.ui.map.DjiMapViewModel
import nl.quavinia.dji.ui.rtk.RTKConnectionViewModel
import nl.quavinia.dji.ui.settings.CustomButtonManager
import nl.quavinia.dji.ui.settings.DjiSettingsViewModel
import nl.quavinia.dji.ui.settings.builder.ControllerSettingsBuilder
import nl.quavinia.dji.ui.settings.builder.DroneSettingsBuilder
import nl.quavinia.dji.ui.settings.builder.RTKPositioningSettingsBuilder
import nl.quavinia.dji.ui.warnings.DjiWarningsViewModel
import nl.quavinia.dji.widgets.ui.fpvinteraction.focus.FocusHolderImpl
import nl.quavinia.dji.widgets.ui.lights.Dji5LightsControlViewModel
import org.koin.dsl.module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.scope.get
import retrofit2.Retrofit

/**
 * The constructor-reference helpers resolve each parameter by its type with get(). A parameter
 * type with no definition fails only when the owning type is first requested, not when the module
 * is loaded.
 */
val djiKoinModule = module {

    // DJI V5
    singleOf(::DjiDroneService)
    // singleOf keeps one instance per Koin container, so every consumer shares the same service
    // and its state.
    singleOf(::DjiSetupService)
    singleOf(::DroneControlService)
    singleOf(::StreamingService)
    singleOf(::DjiMediaService)

    singleOf(::DjiRTKProvider)
    singleOf(::Dji5DroneTelemetryProvider)

    // These managers are singletons, so Dji5ViewModel and any other injector see the same battery,
    // status, remote controller and camera state.
    singleOf(::BatteryManager)
    singleOf(::DjiStatusManager)
    singleOf(::RCManager)
    singleOf(::CameraManager)

    // factoryOf builds a new instance for each injection, so two consumers never share a
    // VirtualStickManager, GimbalManager, CustomButtonManager or DjiLightsManager.
    factoryOf(::VirtualStickManager)
    factoryOf(::GimbalManager)
    factoryOf(::CustomButtonManager)
    factoryOf(::DjiLightsManager)

    factoryOf(::RTKPositioningSettingsBuilder)
    factoryOf(::ControllerSettingsBuilder)
    factoryOf(::DroneSettingsBuilder)

    // Focus
    factoryOf(::FocusHolderImpl)

    // Waypoints
    factoryOf(::WaypointsInteractor)
    // Because both waypoint types are factories, the instances handed to Dji5ViewModel belong to
    // that ViewModel alone.
    factoryOf(::WaypointKMZRepository)

    // Dji5ViewModel is wired by hand, and the arguments are positional. Reordering or adding
    // constructor parameters requires the same change to this list. FocusHolderImpl is requested
    // by its concrete class because factoryOf registers it under that type only.
    viewModel {
        Dji5ViewModel(
            get<DroneService>(),
            get<OwnerService>(),
            get<FlightsService>(),
            get<BatteryManager>(),
            get<StreamingService>(),
            get<FlightManager>(),
            get<BatteryService>(),
            get<DjiDroneService>(),
            get<DjiStatusManager>(),
            get<QuaviNiaSharedPrefs>(),
            get<UserService>(),
            get<RCManager>(),
            get<ResourceProvider>(),
            get<WaypointsInteractor>(),
            get<WaypointKMZRepository>(),
            get<QuaviNiaSharedPrefs>(),
            get<DjiRTKProvider>(),
            get<Dji5DroneTelemetryProvider>(),
            get<TelemetryPublisher>(),
            get<DroneControlService>(),
            get<DjiMediaService>(),
            get<AnalyticsProviderBase>(),
            get<CameraManager>(),
            get<FocusHolderImpl>()
        )
    }
    viewModelOf(::DjiSettingsViewModel)
    viewModelOf(::DjiChecklistsViewModel)
    viewModelOf(::Dji5LightsControlViewModel)
    viewModelOf(::RTKConnectionViewModel)
    // The CalibrationType is destructured from the parameters the caller supplies. Injecting
    // without passing one fails at resolution. For example, passing CalibrationType.Gimbal returns
    // a GimbalCalibrationViewModel, typed as the CalibrationViewModel base.
    viewModel<CalibrationViewModel> { (type: CalibrationType) ->
        when (type) {
            CalibrationType.Compass -> {
                CompassCalibrationViewModel(get<ResourceProvider>())
            }
            CalibrationType.Gimbal -> {
                GimbalCalibrationViewModel(get<ResourceProvider>())
            }
            CalibrationType.IMU -> {
                ImuCalibrationViewModel(get<ResourceProvider>())
            }
        }
    }
    viewModelOf(::DjiMapViewModel)
    // The WaypointsGeneratorApi below is built from a Retrofit instance that this module does not
    // define. It is created only on first request, so a missing Retrofit definition surfaces only
    // then.
    viewModelOf(::DjiWarningsViewModel)

    // Retrofit service for WaypointsGeneratorApi, kept as one shared instance.
    single<WaypointsGeneratorApi> { get<Retrofit>(Retrofit::class.java).create(WaypointsGeneratorApi::class.java) }
}
