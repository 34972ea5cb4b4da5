/*
 * Binds hourly weather forecast rows into a list with one adapter delegate, filling nine condition
 * cells per row. Each cell gets formatted text and a status icon tinted by a WeatherConditionLevel
 * color. The private formatters turn nullable raw values into display strings, fall back to the
 * core_na string on null, and pick the unit format resource from UserService.units at bind time.
 * List changes go through an AsyncListDiffer that compares items by their own areSame and
 * areContentsTheSame.
 */
package nl.quavinia.feature_map.bottom_sheets.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import kotlin.math.roundToInt

import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.models.WeatherConditionLevel
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.core.utils.convertCelsiusToFahrenheit
import nl.quavinia.core.utils.convertKmToMiles
import nl.quavinia.core.utils.convertMmToInches
import nl.quavinia.data.services.user.UserService
import nl.quavinia.feature_map.bottom_sheets.weather.adapter.model.WeatherListItem
import nl.quavinia.feature_map.databinding.MapWeatherCellBinding
import nl.quavinia.feature_map.databinding.MapWeatherListItemBinding

/**
 * The context is used to load the unit and fallback strings. A later screen may pass a context
 * with a different locale or configuration.
 */
class WeatherAdapter(private val context: Context) :
    AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        // Starts the differ on an empty list, so the adapter reports zero rows until a real list
        // is submitted.
        setItems(listOf())

        // The single delegate is picked for any item that is a WeatherListItem. The payload list
        // is ignored, so every bind, including partial ones, rewrites all cells of the row.
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                WeatherListItem::class.java::isInstance,
                { parent: ViewGroup ->
                    MapWeatherListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                { viewBinding: ViewBinding -> ViewBindingListItemDelegate.ViewHolder(viewBinding) },
                { listItem: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<ViewBinding>, _: List<Any> ->
                    val item = listItem as WeatherListItem
                    // These casts hold only because this delegate is matched to WeatherListItem
                    // alone and its inflater lambda always creates a MapWeatherListItemBinding.
                    val binding = holder.viewBinding as MapWeatherListItemBinding

                    binding.tvTime.text = DateUtils.toTimeString(item.forecast.time)

                    binding.cellTemperature.setWeatherData(
                        content = convertTemperature(item.forecast.temperature),
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromTemperature(item.forecast.temperature)
                    )

                    // The bearing is formatted once and reused for both the wind and gust cells. A
                    // null bearing puts the core_na text on the first line of both cells even when
                    // speeds exist.
                    val bearing = convertBearing(item.forecast.wind?.bearing)
                    binding.cellWind.setWeatherData(
                        content = "${bearing}\n${convertWind(item.forecast.wind?.speed)}",
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromWind(item.forecast.wind?.speed)
                    )

                    binding.cellGust.setWeatherData(
                        content = "${bearing}\n${convertWind(item.forecast.wind?.gust)}",
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromGust(item.forecast.wind?.gust)
                    )

                    binding.cellClouds.setWeatherData(
                        content = convertPercentage(item.forecast.cloudCover),
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromCLoudCoverage(item.forecast.cloudCover)
                    )

                    binding.cellHumidity.setWeatherData(
                        content = convertPercentage(item.forecast.humidity),
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromHumidity(item.forecast.humidity)
                    )

                    binding.cellRain.setWeatherData(
                        content = convertRain(item.forecast.precipitation?.intensity),
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromRain(
                            item.forecast.precipitation?.intensity
                        )
                    )

                    // Pressure and kp index go through getUnit, so they appear as raw numbers with
                    // no rounding and no unit text.
                    binding.cellPressure.setWeatherData(
                        content = getUnit(item.forecast.pressure),
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromPressure(item.forecast.pressure)
                    )

                    binding.cellVisibility.setWeatherData(
                        content = convertVisibility(item.forecast.visibility),
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromVisibility(item.forecast.visibility)
                    )

                    binding.cellKpIndex.setWeatherData(
                        content = getUnit(item.forecast.kpIndex),
                        conditionLevel = WeatherConditionLevel.getConditionLevelFromKpIndex(item.forecast.kpIndex)
                    )
                }
            )
        )
    }

    companion object {
        /**
         * Item identity and content equality are left to each BaseListItem. If areSame is false
         * for the same hour, the row is removed and inserted instead of rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }

    /**
     * Every cell is updated as a pair, the text and the status color together, so the two cannot
     * fall out of step.
     */
    private fun MapWeatherCellBinding.setWeatherData(
        content: String,
        conditionLevel: WeatherConditionLevel
    ) {
        tvContent.text = content

        ivStatus.setConditionLevel(conditionLevel)
    }

    /**
     * Here context resolves to the ImageView's own context, because the extension receiver is the
     * nearer implicit receiver. The tint goes on the background drawable, not the image source.
     */
    private fun ImageView.setConditionLevel(conditionLevel: WeatherConditionLevel) {
        background.setTint(
            ContextCompat.getColor(
                context,
                conditionLevel.colorRes
            )
        )
    }

    /**
     * The unit resource is chosen when a row binds. After a units setting change, rows already on
     * screen keep the old unit until they rebind.
     */
    private fun convertWind(windSpeed: Double?): String {
        if (windSpeed == null) return context.getString(R.string.core_na)

        val resId =
            if (UserService.units.isImperial) R.string.core_unit_speed_miph else R.string.core_unit_speed_kmh
        return context.getString(resId, windSpeed.convertKmToMiles())
    }

    private fun convertRain(rainIntensity: Double?): String {
        if (rainIntensity == null) return context.getString(R.string.core_na)

        val resId =
            if (UserService.units.isImperial) R.string.core_unit_distance_inches else R.string.core_unit_distance_mm
        // The rain value is rounded to a whole number before formatting. For example, 0.4 becomes
        // 0, and 2.5 becomes 3 because roundToInt rounds ties upward.
        return context.getString(resId, rainIntensity.convertMmToInches().roundToInt())
    }

    private fun convertVisibility(visibility: Double?): String {
        if (visibility == null) return context.getString(R.string.core_na)

        val resId =
            if (UserService.units.isImperial) R.string.core_unit_distance_miles else R.string.core_unit_distance_km
        return context.getString(resId, visibility.convertKmToMiles())
    }

    private fun convertBearing(bearing: Double?): String {
        if (bearing == null) return context.getString(R.string.core_na)

        // The bearing is rounded to whole degrees. For example, 247.6 shows through
        // core_unit_degrees as 248.
        return context.getString(R.string.core_unit_degrees, bearing.roundToInt())
    }

    private fun convertPercentage(percentage: Double?): String {
        if (percentage == null) return context.getString(R.string.core_na)

        // Cloud cover and humidity share this formatter. For example, 72.5 rounds to 73 before it
        // is formatted with core_unit_percentage.
        return context.getString(R.string.core_unit_percentage, percentage.roundToInt())
    }

    private fun convertTemperature(temperature: Double?): String {
        if (temperature == null) return context.getString(R.string.core_na)

        val resId =
            if (UserService.units.isImperial) R.string.core_unit_temperature_fahrenheit else R.string.core_unit_temperature_celsius
        return context.getString(resId, temperature.convertCelsiusToFahrenheit())
    }

    /**
     * Two overloads keep Double and Int values apart. A Double keeps its decimals through
     * toString, so 1013.25 shows as "1013.25", while an Int such as 5 shows as "5".
     */
    private fun getUnit(unit: Double?): String {
        return unit?.toString() ?: context.getString(R.string.core_na)
    }

    private fun getUnit(unit: Int?): String {
        return unit?.toString() ?: context.getString(R.string.core_na)
    }
}
