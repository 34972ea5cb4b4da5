/*
 * Exposes remote calls for an alternative login flow as suspend methods over the injected
 * BasedRepository. Each call names a function, passes its payload and states the class the reply
 * is decoded into. The discover-URL and authorization calls are independent here, and this class
 * does not enforce any order between them.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.AlternativeLoginAuthorizationPayload
import nl.quavinia.sdk.model.AlternativeLoginDiscoverURLPayload
import nl.quavinia.sdk.model.AlternativeLoginDiscoverURLResponse
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.LoginResponse
import nl.quavinia.sdk.model.Result

class AlternativeLoginUserRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    suspend fun alternativeLoginUserAuthorization(payload: AlternativeLoginAuthorizationPayload): LoginResponse {
        return basedRepository.function("alternativeLoginUser-authorization", payload, LoginResponse::class)
    }
    
    suspend fun alternativeLoginUserDiscoverUrl(payload: AlternativeLoginDiscoverURLPayload): AlternativeLoginDiscoverURLResponse {
        return basedRepository.function("alternativeLoginUser-discoverUrl", payload, AlternativeLoginDiscoverURLResponse::class)
    }
    
}
