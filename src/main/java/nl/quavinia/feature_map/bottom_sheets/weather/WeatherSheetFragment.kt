/*
 * Shows a bottom sheet with the address, coordinates, sunrise, sunset and a forecast list for one
 * place. newInstance stores the weather and address on the fragment, initViews passes them to
 * WeatherViewModel.setup, and the view collects the view model's state flow to fill the views.
 * Because setup only takes its first call, state already held in the view model wins over a later
 * initial state. The column headers are filled before collecting starts.
 */
package nl.quavinia.feature_map.bottom_sheets.weather

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.feature_map.R
import nl.quavinia.feature_map.bottom_sheets.weather.adapter.WeatherAdapter
import nl.quavinia.feature_map.bottom_sheets.weather.adapter.model.WeatherListItem
import nl.quavinia.feature_map.databinding.MapSheetWeatherBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeatherSheetFragment : BaseSheetFragment(R.layout.map_sheet_weather) {

    private val binding by viewBinding<MapSheetWeatherBinding>(CreateMethod.BIND)
    override val classTag: String = "WeatherDialog"

    private val viewModel by viewModel<WeatherViewModel>()

    /**
     * Filled only by newInstance; a fragment built any other way passes nulls to setup.
     */
    private var initialState = UIState()
    /**
     * Replaced on each state emission; null until the first one.
     */
    private var adapter: WeatherAdapter? = null

    override fun bindViews() {
        super.bindViews()
        bindWeatherUI()
    }

    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.layoutContent)
        bgMask = binding.vBgMask

        super.initViews()

        // On later calls the view model ignores these values and keeps its existing state.
        viewModel.setup(initialState.weather, initialState.address)
    }

    private fun bindWeatherUI() {
        initHeaders()

        // Each emission rebinds every view; a missing address, coordinate, sunrise or sunset falls
        // back to an unknown or n/a string.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            binding.tvAddress.text = state.address?.title ?: getString(R.string.map_address_unknown)
            binding.tvCoords.text = state.address?.location?.asLocationString ?: getString(CoreR.string.core_na)
            binding.tvSunrise.text = state.weather?.sunrise?.let { DateUtils.toTimeString(it) } ?: getString(CoreR.string.core_na)
            binding.tvSunset.text = state.weather?.sunset?.let { DateUtils.toTimeString(it) } ?: getString(CoreR.string.core_na)
            // A new adapter is created and attached on every emission, so the list stays empty
            // unless the current state carries weather.
            adapter = WeatherAdapter(requireContext())
            binding.rvItems.setAdapter(adapter)
            state.weather?.let { weather ->
                adapter?.setItems(weather.forecastList.map(::WeatherListItem))
            }

            // The close button dismisses the sheet; the listener is set again on each emission.
            binding.btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Sets a fixed icon and label for each of the nine column headers; none of it depends on the
     * state.
     */
    private fun initHeaders() = with(binding.headers) {
        headerTemperature.ivIcon.setImageResource(R.drawable.map_ic_temperature)
        headerTemperature.tvHeader.text = getString(R.string.map_weather_header_temperature)

        headerWind.ivIcon.setImageResource(R.drawable.map_ic_wind)
        headerWind.tvHeader.text = getString(R.string.map_weather_header_wind)

        headerGust.ivIcon.setImageResource(R.drawable.map_ic_gust)
        headerGust.tvHeader.text = getString(R.string.map_weather_header_gust)

        headerClouds.ivIcon.setImageResource(R.drawable.map_ic_cloudy)
        headerClouds.tvHeader.text = getString(R.string.map_weather_header_clouds)

        headerHumidity.ivIcon.setImageResource(R.drawable.map_ic_humidity)
        headerHumidity.tvHeader.text = getString(R.string.map_weather_header_humidity)

        headerRain.ivIcon.setImageResource(R.drawable.map_ic_rain)
        headerRain.tvHeader.text = getString(R.string.map_weather_header_rain)

        headerPressure.ivIcon.setImageResource(R.drawable.map_ic_pressure)
        headerPressure.tvHeader.text = getString(R.string.map_weather_header_pressure)

        headerVisibility.ivIcon.setImageResource(R.drawable.map_ic_visibilty)
        headerVisibility.tvHeader.text = getString(R.string.map_weather_header_visibility)

        headerKpIndex.ivIcon.setImageResource(R.drawable.map_ic_kp)
        headerKpIndex.tvHeader.text = getString(R.string.map_weather_header_kpIndex)
    }

    companion object {
        /**
         * The weather and address go into a field rather than fragment arguments, and reach the
         * view model in initViews.
         */
        fun newInstance(weather: QuaviniaWeather, address: QuaviniaAddress) = WeatherSheetFragment().also {
            it.initialState = UIState(weather = weather, address = address)
        }
    }
}
