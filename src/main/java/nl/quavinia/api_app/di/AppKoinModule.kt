/*
 * Builds the app-wide Koin dependency graph, wiring map services, library mappers, view models and
 * one shared Retrofit client. getAppModule captures the application context in definition lambdas,
 * so context-bound objects never receive an activity. quaviniaApiClient assembles the HTTP stack
 * from the singleton auth interceptor and refresh authenticator. Singletons are shared by every
 * consumer, while factories yield a fresh instance on each lookup.
 */
package nl.quavinia.api_app.di

import android.content.Context
import android.hardware.SensorManager
import android.net.ConnectivityManager
import nl.quavinia.core.custom_views.avatar_deprecated.AvatarViewModel
import nl.quavinia.core.custom_views.dialogs.abort_flight.AbortFlightViewModel
import nl.quavinia.core.custom_views.dialogs.confirm.ConfirmViewModel
import nl.quavinia.core.custom_views.dialogs.subscription.SubscriptionViewModel
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.core.resourceprovider.ResourceProviderImpl
import nl.quavinia.core.sheets.datetime.DateTimeViewModel
import nl.quavinia.core.sheets.input.InputViewModel
import nl.quavinia.core.sheets.list.ListSheetViewModel
import nl.quavinia.core.sheets.picker.PickerViewModel
import nl.quavinia.core.sheets.search.SearchViewModel
import nl.quavinia.core.sheets.search_blocks.SearchBlockViewModel
import nl.quavinia.core.ui_defaults.common.document.DocumentViewModel
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.R
import nl.quavinia.data.api.AuthInterceptor
import nl.quavinia.data.api.RefreshAuthenticator
import nl.quavinia.data.api.VersionApi
import nl.quavinia.data.services.airspace.AddressRepository
import nl.quavinia.data.services.auth.AuthSharedService
import nl.quavinia.feature_auth.ui.splash.SplashViewModel
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.FlightplanMapper
import nl.quavinia.feature_library.ui.batteries.details.BatteryDetailsMapper
import nl.quavinia.feature_library.ui.batteries.update.BatteryUpdateMapper
import nl.quavinia.feature_library.ui.drones.details.DroneDetailsMapper
import nl.quavinia.feature_library.ui.drones.update.DroneUpdateMapper
import nl.quavinia.feature_library.ui.equipment.details.EquipmentDetailsMapper
import nl.quavinia.feature_library.ui.equipment.update.EquipmentUpdateMapper
import nl.quavinia.feature_map.bottom_sheets.style.MapStyleViewModel
import nl.quavinia.feature_map.service.MapStyleManager
import nl.quavinia.feature_map.service.SensorProvider
import nl.quavinia.feature_map.service.draw.MapDrawManager
import nl.quavinia.feature_map.service.draw.MapLayersManager
import nl.quavinia.feature_map.service.draw.MapTouchProvider
import nl.quavinia.feature_map.service.location.LocationProvider
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Definitions are lambdas, so nothing here is constructed until something first resolves it after
 * the module is loaded.
 */
fun getAppModule(applicationContext: Context): Module {
    return module {
        /**
         * Service que irá gerenciar o acesso autenticado as APIs
         */
        factoryOf(::AuthSharedService)
        // Kept as a single so that the one interceptor carrying the API key from resources is the
        // same instance handed to the Retrofit client below.
        single { AuthInterceptor(get(), applicationContext.getString(R.string.data_altitudeAngel_apiKey)) }

        //Prover a localicação
        single { LocationProvider(applicationContext) }
        factoryOf(::MapTouchProvider)

        //Prover informações sobre recursos do Android
        factory<ResourceProvider> { ResourceProviderImpl(applicationContext) }

        //Prover informações sobre sensores do equipamento
        single { SensorProvider(applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager) }

        factoryOf(::MapDrawManager)
        factory { MapLayersManager(applicationContext, get()) }
        factoryOf(::MapStyleManager)


        // A single like the interceptor, so every request through the shared client uses the same
        // authenticator instance.
        singleOf(::RefreshAuthenticator)

        // NetworkService de acesso a API
        single { quaviniaApiClient(get(), get(), applicationContext) }

        // Created from the Retrofit singleton, so VersionApi calls pass through the same
        // interceptor and authenticator as every other request.
        single { get<Retrofit>().create(VersionApi::class.java) }

        //Module para Biblioteca de baterias
        factoryOf(::BatteryDetailsMapper)

        //Module para Biblioteca de Drones/Aeronaves
        factoryOf(::DroneDetailsMapper)

        //Module para Biblioteca de Equiepamentos
        factoryOf(::EquipmentDetailsMapper)

        //UpdateMapper para o cadastro de baterias
        factory { BatteryUpdateMapper(applicationContext) }

        //UpdateMapper para o cadastro de Drones/Aeronaves
        factory { DroneUpdateMapper(applicationContext) }

        //UpdateMapper para o cadastro de Equipamentos
        factory { EquipmentUpdateMapper(applicationContext) }

        /**
         * Responsável pelo Sistema de Planejamento de Voo(FlightPlan)
         */
        factoryOf(::FlightplanMapper)

        viewModelOf(::AvatarViewModel)
        viewModelOf(::DefaultViewModel)
        viewModelOf(::MapStyleViewModel)

        viewModelOf(::ConfirmViewModel)
        viewModelOf(::AbortFlightViewModel)
        viewModelOf(::SubscriptionViewModel)

        // Registered as a plain factory with the type argument fixed to Any, since Koin keys
        // definitions by class; each lookup returns a new instance.
        factory { SearchViewModel<Any>() }
        viewModelOf(::InputViewModel)
        viewModelOf(::PickerViewModel)
        viewModelOf(::DateTimeViewModel)
        viewModelOf(::AbortFlightViewModel)
        viewModelOf(::SearchBlockViewModel)
        viewModelOf(::QuaviniaMapViewModel)
        factory { DocumentViewModel(applicationContext, applicationContext.contentResolver, get(), get()) }
        // The ConnectivityManager is fetched from the application context on each creation, and
        // the cast throws if it is absent. The remaining four dependencies come from this graph by
        // constructor parameter type.
        factory { SplashViewModel(applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, get(), get(), get(), get()) }

        factory { ListSheetViewModel<Any>() }

        factoryOf(::AddressRepository)
    }
}

/**
 * OkHttp runs the interceptor on every outgoing request and calls the authenticator when a
 * response asks for credentials, such as a 401, so it can retry with new auth. Retrofit rejects a
 * base URL that does not end with a slash, so the resource string must keep one. Gson converts
 * request and response bodies.
 */
private fun quaviniaApiClient(
    authInterceptor: AuthInterceptor,
    refreshAuthenticator: RefreshAuthenticator,
    applicationContext: Context
): Retrofit {
    return Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .authenticator(refreshAuthenticator)
                .build()
        )
        .baseUrl(applicationContext.getString(R.string.data_apiBaseUrl))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
