/*
 * Lists, fetches and deletes map styles through the SDK's map style service, converting between
 * SDK types and MapStyle models. Every call runs inside sdkCallHelper.safeSdk and returns its
 * Response.
 */
package nl.quavinia.data.services.airspace

import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.transformers.airspace.maps.ListMapStylesMapper
import nl.quavinia.data.transformers.airspace.maps.MapStyleMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk

class MapStylesRepository(
  private val quaviniaSdk: QuaviniaSdk,
  private val mapStyleMapper: MapStyleMapper,
  private val listMapStylesMapper: ListMapStylesMapper,
  private val sdkCallHelper: SdkCallHelper
) {
  suspend fun getMapStyles(): Response<List<MapStyle>> =
    sdkCallHelper.safeSdk {
      listMapStylesMapper.toModel(quaviniaSdk.mapStyles.listMapStyles(Unit))
    }

  suspend fun getMapStyle(style: MapStyle): Response<MapStyle> =
    sdkCallHelper.safeSdk {
      // The given style is converted to its SDK form for the request, and the reply is mapped into
      // a new MapStyle.
      mapStyleMapper.toModel(quaviniaSdk.mapStyles.getMapStyle(mapStyleMapper.toDto(style)))
    }

  suspend fun delete(id: String): Response<Boolean> =
    sdkCallHelper.safeSdk {
      // Only the success flag of the delete reply is kept as the result.
      quaviniaSdk.mapStyles.delete(id).success
    }
}
