/*
 * Holds the weather sheet's state as a state flow, set once by setup from the values the fragment
 * passes in.
 */
package nl.quavinia.feature_map.bottom_sheets.weather

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather

class WeatherViewModel : ViewModel() {

    private var hasSetupFinished: Boolean = false

    private val _uiState = MutableStateFlow(UIState())
    val uiState = _uiState.asStateFlow()

    fun setup(weather: QuaviniaWeather?, address: QuaviniaAddress?) {
        // After the first call, later calls return early, so the first values stay even if
        // different ones are passed.
        if (hasSetupFinished) return

        _uiState.value = UIState(weather = weather, address = address)

        hasSetupFinished = true
    }
}
