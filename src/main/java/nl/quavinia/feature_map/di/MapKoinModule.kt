/*
 * Registers the map feature's weather, address-search and advisory view models with Koin, which
 * builds each one from its constructor.
 */
package nl.quavinia.feature_map.di

import nl.quavinia.feature_map.bottom_sheets.advisory.AdvisoryViewModel
import nl.quavinia.feature_map.bottom_sheets.search.SearchAddressViewModel
import nl.quavinia.feature_map.bottom_sheets.weather.WeatherViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val mapKoinModule = module {
    viewModelOf(::WeatherViewModel)
    viewModelOf(::SearchAddressViewModel)
    viewModelOf(::AdvisoryViewModel)
}
