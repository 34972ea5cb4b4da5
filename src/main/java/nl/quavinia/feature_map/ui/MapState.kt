/*
 * Holds the map screen's state as one snapshot: advisories and whether they are shown, address
 * search results, the entered address, and a weather level that defaults to Good.
 */
package nl.quavinia.feature_map.ui

import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.models.WeatherConditionLevel
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem

data class MapState(
    val advisories: List<AdvisoriesListItem> = emptyList(),
    val advisoriesShown: Boolean = true,
    val searchResults: List<SearchDescListItem<QuaviniaAddress>> = emptyList(),
    val address: String = "",
    val weatherConditionLevel: WeatherConditionLevel = WeatherConditionLevel.Good,
)
