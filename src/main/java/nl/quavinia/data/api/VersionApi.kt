/*
 * Declares three Retrofit GET endpoints, each suspending until its version response is parsed into
 * a BackendVersion.
 */
package nl.quavinia.data.api

import nl.quavinia.data.models.api.BackendVersion

import retrofit2.http.GET

interface VersionApi {

    @GET("version")
    suspend fun getVersion(): BackendVersion

    @GET("smartcontroller-version")
    suspend fun getScVersion(): BackendVersion

    @GET("airhubpro-version")
    suspend fun getRcVersion(): BackendVersion

}
