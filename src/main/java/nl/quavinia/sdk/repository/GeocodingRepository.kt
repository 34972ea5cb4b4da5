/*
 * Forwards geocoding lookups to BasedRepository. getAddress sends a LatLng as the payload itself
 * and getPlaces sends a GetPlacesRequest, both only as suspending function calls with no
 * observeFunction form.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.GetAddressForLocationResponse
import nl.quavinia.sdk.model.GetPlacesRequest
import nl.quavinia.sdk.model.GetPlacesResponse
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.LatLng
import nl.quavinia.sdk.model.Result

class GeocodingRepository(private val basedRepository: BasedRepository) {

    suspend fun getAddress(payload: LatLng) = basedRepository.function("get-address", payload, GetAddressForLocationResponse::class)

    suspend fun getPlaces(payload: GetPlacesRequest) = basedRepository.function("get-places", payload, GetPlacesResponse::class)

    /**
     * Sends the shared "delete" function with the wrapped id.
     */
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
