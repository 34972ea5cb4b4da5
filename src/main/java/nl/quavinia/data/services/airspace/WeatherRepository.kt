package nl.quavinia.data.services.airspace

import nl.quavinia.data.models.airspace.weather.QuaviniaWeather
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.transformers.airspace.WeatherMapper
import nl.quavinia.data.transformers.airspace.WeatherTimestampMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.GetTimestampWeatherPayload
import nl.quavinia.sdk.model.GetTimestampWeatherResponse
import nl.quavinia.sdk.model.LatLng
import org.joda.time.DateTime

/**
 * Wraps quaviniaSdk weather calls so each result reaches callers as a Response instead of a raw SDK
 * object.
 */
class WeatherRepository(
    private val quaviniaSdk: QuaviniaSdk,
    private val weatherMapper: WeatherMapper,
    private val sdkCallHelper: SdkCallHelper,
    private val weatherTimestampMapper: WeatherTimestampMapper
) {

    /**
     * Gets the weather forecast for the specified location
     *
     * @param location Location for which to retrieve the weather
     * @return Response wrapping the mapped weather
     */
    suspend fun getWeatherForecast(location: QuaviniaLocation): Response<QuaviniaWeather> =
        sdkCallHelper.safeSdk {
            // The location's lat and lon are passed to LatLng in that order.
            weatherMapper.toModel(
                quaviniaSdk.weather.getWeatherForLocation(
                    LatLng(
                        location.lat,
                        location.lon
                    )
                )
            )
        }

    /**
     * Gets the current weather for the specified location
     *
     * @param location Location for which to retrieve the weather
     * @return Response wrapping the mapped weather
     */
    suspend fun getWeatherNow(location: QuaviniaLocation) =
        sdkCallHelper.safeSdk {
            // The timestamp is the device clock in epoch milliseconds when the call runs, so "now"
            // means the time of the request.
            weatherTimestampMapper.toModel(
                quaviniaSdk.weather.getWeatherForTimestamp(
                    GetTimestampWeatherPayload(
                        lat = location.lat,
                        lon = location.lon,
                        timestamp = DateTime.now().millis
                    )
                // Falls back to an empty response when the SDK returns none
                ) ?: GetTimestampWeatherResponse()
            )
        }
}
