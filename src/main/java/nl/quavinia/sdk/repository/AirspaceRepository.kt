/*
 * Exposes two remote functions as suspend methods, each forwarding a name, a payload and the
 * expected response class to the shared BasedRepository.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.GetAdvisoriesResponse
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.LatLng
import nl.quavinia.sdk.model.Result

class AirspaceRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    /**
     * The LatLng payload is sent as given, with no conversion here.
     */
    suspend fun getAdvisories(payload: LatLng): GetAdvisoriesResponse {
        return basedRepository.function("get-advisories", payload, GetAdvisoriesResponse::class)
    }
    
}
