/*
 * Turns free-text queries and coordinates into addresses through the SDK geocoding service. Each
 * call runs inside sdkCallHelper.safeSdk, so its outcome comes back as a Response rather than a
 * raw SDK result.
 */
package nl.quavinia.data.services.airspace

import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.transformers.airspace.QuaviniaAddressMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.GetPlacesRequest
import nl.quavinia.sdk.model.LatLng

class AddressRepository(
  private val quaviniaSdk: QuaviniaSdk,
  private val sdkCallHelper: SdkCallHelper,
  private val quaviniaAddressMapper: QuaviniaAddressMapper
) {
  /**
   * Free-text search; the SDK places result is mapped to QuaviniaAddress models inside safeSdk.
   */
  suspend fun search(query: String): Response<List<QuaviniaAddress>> =
    sdkCallHelper.safeSdk {
      quaviniaAddressMapper.toModel(quaviniaSdk.geocoding.getPlaces(GetPlacesRequest(query)))
    }

  suspend fun getAddressFromLocation(location: QuaviniaLocation): Response<String> =
    sdkCallHelper.safeSdk {
      // The location's lat and lon go into a new SDK LatLng, and an address holding the literal
      // text "null" is passed on as a real null.
      stringToNull(quaviniaSdk.geocoding.getAddress(LatLng(location.lat, location.lon)).address)
    }

  /**
   * Only the exact string "null" is replaced. A null input stays null, and empty or any other text
   * passes through unchanged.
   */
  private fun stringToNull(string: String?): String? =
    string.takeIf { it != "null" }
}
