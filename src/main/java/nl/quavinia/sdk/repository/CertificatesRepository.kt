/*
 * Wraps certificate functions on the shared BasedRepository. Listing is offered as a Flow and as a
 * single suspend fetch over the same function name, and saving decodes the reply as an Id.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListCertificatesPayload
import nl.quavinia.sdk.model.ListCertificatesResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetCertificatePayload

class CertificatesRepository(private val basedRepository: BasedRepository) {

        
    suspend fun delete(id: String): Result {
        return basedRepository.function("delete", Id(id), Result::class)
    }
    
    fun listCertificates(payload: ListCertificatesPayload): Flow<ListCertificatesResponse> {
        return basedRepository.observeFunction("list-certificates", payload, ListCertificatesResponse::class)
    }

    /**
     * Suspends for one ListCertificatesResponse from getFunction instead of returning a Flow.
     */
    suspend fun listCertificatesOnce(payload: ListCertificatesPayload): ListCertificatesResponse {
        return basedRepository.getFunction("list-certificates", payload, ListCertificatesResponse::class)
    }
    
    /**
     * The caller gets only the Id back, not the saved certificate.
     */
    suspend fun setCertificate(payload: SetCertificatePayload): Id {
        return basedRepository.function("set-certificate", payload, Id::class)
    }
    
}
