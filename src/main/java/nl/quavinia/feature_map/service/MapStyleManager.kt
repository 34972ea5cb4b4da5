/*
 * Keeps the map's current style and its layer toggles in two state flows, backed by the MAP_PREFS
 * preference file. Setting a theme builds a style for the owner's id, asks the repository for its
 * toggles and theme JSON, carries over checked states from toggles already held, then publishes
 * both flows and saves the style as JSON. getCurrentStyle prefers the saved style and falls back
 * to a blocking repository refresh when that copy lacks toggles or theme JSON. The style list is
 * cached under its own key, and downloading it also re-applies the current theme.
 */
package nl.quavinia.feature_map.service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.MapPrefsKeys
import nl.quavinia.data.services.airspace.MapStylesRepository
import nl.quavinia.data.services.workspace.OwnerService

class MapStyleManager(
    private val preferences: QuaviNiaSharedPrefs,
    private val stylesRepository: MapStylesRepository,
    private val ownerService: OwnerService
) {
    /**
     * Held apart from the style so checkToggle can change checked states; setCurrentMapStyle
     * replaces it wholesale.
     */
    private val _toggles = MutableStateFlow<List<LayerToggle>>(listOf())
    private val _currentMapStyle = MutableStateFlow<MapStyle?>(null)

    val currentMapStyle: StateFlow<MapStyle?> = _currentMapStyle.asStateFlow()

    // Renamed on the JVM so it does not clash with getToggles()
    @get:JvmName("getToggles_2")
    val toggles: StateFlow<List<LayerToggle>> = _toggles.asStateFlow()

    companion object {
        // Fallback for preference reads; its empty theme JSON means getCurrentStyle never treats
        // it as complete.
        val defaultMapStyle =
            MapStyle(
                null,
                QuaviniaMapTheme.Satellite.name,
                listOf(),
                QuaviniaMapTheme.Satellite,
                "",
                ""
            )
    }

    suspend fun setMapStyle(mapTheme: QuaviniaMapTheme) {
        setCurrentMapStyle(mapTheme)
    }

    private suspend fun setCurrentMapStyle(mapTheme: QuaviniaMapTheme) {
        // Toggles and JSON start empty; the repository response supplies them, and a null data
        // leaves them empty.
        val mapStyle = MapStyle(ownerService.getOwner()?.id, mapTheme.name, listOf(), mapTheme, "", "")
        val response = stylesRepository.getMapStyle(mapStyle)

        // The response's toggle list goes in unchanged, so the loop below, which sets isChecked on
        // those same objects, also updates this style.
        _currentMapStyle.value =
            mapStyle.copy(toggles = response.data?.toggles ?: listOf(), mapThemeJson = response.data?.mapThemeJson ?: "")

        // carry over the checked state of toggles that were already known
        response.data?.toggles?.forEach { toggle ->
            _toggles.value.find { it.name == toggle.name }?.let { oldToggle ->
                toggle.isChecked = oldToggle.isChecked
            }
        }

        // Must follow the carry-over loop so the flow publishes the restored checked states.
        _toggles.update { _currentMapStyle.value?.toggles ?: listOf() }

        // getCurrentStyle reads this saved copy back later.
        preferences.setValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.MapStyle, Gson().toJson(currentMapStyle.value))
    }

    private suspend fun fetchCurrentMapStyleDetails() {
        val defaultHeaders =
            preferences.getCustomObjectValue(
                QuaviNiaPreferenceFile.MAP_PREFS,
                MapPrefsKeys.MapStyle,
                defaultMapStyle,
                MapStyle::class.java
            )
                ?: return

        // Only the saved theme is reused; toggles and theme JSON are fetched again.
        setCurrentMapStyle(defaultHeaders.mapTheme)
    }

    suspend fun getStyles(): List<MapStyle> {
        // A saved list is returned without contacting the repository.
        preferences.getValue<String?>(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.Styles, null)?.let { return Gson().fromJson(it, Array<MapStyle>::class.java).toList() }
        return withContext(Dispatchers.IO) { async { downloadStyles() }.await() }
    }

    private suspend fun downloadStyles(): List<MapStyle> {
        val mapStyles = withContext(Dispatchers.IO) { async { stylesRepository.getMapStyles().data ?: listOf() }.await() }

        // Re-applies the current theme, for example Dark maps to Dark.value, and no current style
        // falls back to Satellite.
        setCurrentMapStyle(
            QuaviniaMapTheme.fromValue(
                when (_currentMapStyle.value?.mapTheme) {
                    QuaviniaMapTheme.Light -> QuaviniaMapTheme.Light.value
                    QuaviniaMapTheme.Satellite -> QuaviniaMapTheme.Satellite.value
                    QuaviniaMapTheme.Dark -> QuaviniaMapTheme.Dark.value
                    QuaviniaMapTheme.Topo -> QuaviniaMapTheme.Topo.value
                    null -> QuaviniaMapTheme.Satellite.value
                }
            )
        )
        // The TypeToken keeps the list's element type; getStyles reads it back as an array.
        preferences.setValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.Styles, Gson().toJson(mapStyles, object : TypeToken<List<MapStyle>>() {}.type))
        return mapStyles
    }

    fun checkToggle(toggle: LayerToggle) {
        // The stored toggle is replaced by the argument with isChecked negated, so a passed toggle
        // with false is stored as true.
        _toggles.update { it.map { oldToggle -> if (oldToggle.name == toggle.name) toggle.copy(isChecked = !toggle.isChecked) else oldToggle } }

        // Saves the style with the updated toggles so checked states persist.
        preferences.setValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.MapStyle, Gson().toJson(_currentMapStyle.value?.copy(toggles = _toggles.value)))
    }

    fun getToggles(): List<LayerToggle> {
        return _toggles.value
    }

    fun getCurrentStyle(): MapStyle? {
        preferences.getCustomObjectValue(QuaviNiaPreferenceFile.MAP_PREFS, MapPrefsKeys.MapStyle, defaultMapStyle, MapStyle::class.java)?.let {
            // A saved style counts as complete only with both toggles and theme JSON, which the
            // default never has.
            if (it.toggles.isNotEmpty() && it.mapThemeJson.isNotEmpty()) {
                _toggles.value = it.toggles
                _currentMapStyle.value = it
                return _currentMapStyle.value
            }
        }

        // Blocks the calling thread until the refresh ends; with nothing saved, the current value
        // is returned as is.
        runBlocking { fetchCurrentMapStyleDetails() }
        return _currentMapStyle.value
    }
}
