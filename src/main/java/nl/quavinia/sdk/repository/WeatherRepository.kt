/*
 * Wraps the weather backend functions as suspend calls through BasedRepository.function, each with
 * a fixed name, the caller's payload and a response class. This repository has no observed or Once
 * variants. The class keeps only the injected BasedRepository.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.GetFutureWeatherPayload
import nl.quavinia.sdk.model.GetFutureWeatherResponse
import nl.quavinia.sdk.model.GetHistoryWeatherPayload
import nl.quavinia.sdk.model.GetTimestampWeatherPayload
import nl.quavinia.sdk.model.GetTimestampWeatherResponse
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.LatLng
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.WeatherDay

@Suppress("MemberVisibilityCanBePrivate")
class WeatherRepository(private val basedRepository: BasedRepository) {

    suspend fun delete(id: String) =
        basedRepository.function("delete", payload = Id(id), Result::class)

    suspend fun getFutureWeather(payload: GetFutureWeatherPayload) =
        basedRepository.function("get-futureWeather", payload = payload, GetFutureWeatherResponse::class)

    /**
     * Shares WeatherDay as its response type with getWeatherForLocation.
     */
    suspend fun getHistoryWeather(payload: GetHistoryWeatherPayload) =
        basedRepository.function("get-historyWeather", payload = payload, WeatherDay::class)

    /**
     * Takes a LatLng directly as the payload rather than a dedicated payload class.
     */
    suspend fun getWeatherForLocation(payload: LatLng) =
        basedRepository.function("get-weatherForLocation", payload = payload, WeatherDay::class)

    suspend fun getWeatherForTimestamp(payload: GetTimestampWeatherPayload) = basedRepository.function(
        "get-weatherForTimestamp",
        payload = payload,
        GetTimestampWeatherResponse::class,
    )
}
