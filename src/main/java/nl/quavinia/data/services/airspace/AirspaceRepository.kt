/*
 * Fetches airspace advisories for a location from the SDK and maps them to app models, with the
 * call wrapped by sdkCallHelper.safeSdk so a Response is returned.
 */
package nl.quavinia.data.services.airspace

import nl.quavinia.data.models.airspace.advisories.QuaviniaAdvisory
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.transformers.airspace.AdvisoriesMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.LatLng

class AirspaceRepository(
  private val quaviniaSdk: QuaviniaSdk,
  private val advisoriesMapper: AdvisoriesMapper,
  private val sdkCallHelper: SdkCallHelper
) {
  suspend fun getAdvisories(location: QuaviniaLocation): Response<List<QuaviniaAdvisory>> =
    sdkCallHelper.safeSdk {
      // A missing advisories list is treated as empty, so the mapper always receives a list.
      advisoriesMapper.toModels(
        quaviniaSdk.airspace.getAdvisories(LatLng(location.lat, location.lon))
          .advisories ?: listOf()
      )
    }

}
