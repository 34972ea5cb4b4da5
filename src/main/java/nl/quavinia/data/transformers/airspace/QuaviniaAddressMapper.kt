package nl.quavinia.data.transformers.airspace

import nl.quavinia.data.extensions.asQuaviniaLocation
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.GetPlacesResponse

/**
 * Model and Dto are the same list type, and toDto hands back the list it was given.
 */
class QuaviniaAddressMapper : Transformer<GetPlacesResponse, List<QuaviniaAddress>, List<QuaviniaAddress>> {
    override fun toModel(entity: GetPlacesResponse): List<QuaviniaAddress> {
        return entity.places.map {
            // The place name is used as the address id, and its subtitle as the title.
            QuaviniaAddress(
                id = it.name,
                title = it.subtitle,
                coordinates = it.coordinates.asQuaviniaLocation()
            )
        }
    }

    override fun toDto(model: List<QuaviniaAddress>): List<QuaviniaAddress> {
        return model
    }
}
