/*
 * Declares a Retrofit endpoint that posts a KmzConvertPayload and returns the raw response body.
 */
package nl.quavinia.dji.domain

import nl.quavinia.dji.model.kmz_convert.KmzConvertPayload
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface WaypointsGeneratorApi {
  @POST("dji-cloud-api/utils/kmz-converter")
  suspend fun getKmzMission(@Body payload: KmzConvertPayload): ResponseBody
}
