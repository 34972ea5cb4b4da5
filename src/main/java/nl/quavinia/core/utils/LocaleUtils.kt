/*
 * Builds a temperature label from a Celsius value, converting to Fahrenheit for Imperial units and
 * using the Celsius string resource otherwise.
 */
package nl.quavinia.core.utils

import android.content.Context
import nl.quavinia.core.R
import nl.quavinia.data.models.util.QuaviniaUnits

fun Context.getTemperatureReading(temperatureCelsius: Double, metricSystem: QuaviniaUnits) =
    if (metricSystem == QuaviniaUnits.Imperial) {
        val temperatureFahrenheit = celsiusToFahrenheit(temperatureCelsius)
        getString(R.string.core_unit_temperature_fahrenheit, temperatureFahrenheit)
    } else {
        getString(R.string.core_unit_temperature_celsius, temperatureCelsius)
    }

/**
 * celsius * 9 is already a Double, so / 5 does not truncate; e.g. 20.0 gives 68.0.
 */
fun celsiusToFahrenheit(celsius: Double) = (celsius * 9 / 5) + 32
