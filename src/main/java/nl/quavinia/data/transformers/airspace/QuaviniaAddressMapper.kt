package nl.quavinia.data.transformers.airspace

import nl.quavinia.data.extensions.asQuaviniaLocation
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.GetPlacesResponse

/**
 * Mapping runs one way only: toDto does nothing and returns Unit (a list Dto would clash on the JVM
 * with the interface's toDto for lists).
 */
class QuaviniaAddressMapper : Transformer<GetPlacesResponse, List<QuaviniaAddress>, Unit> {
    override fun toModel(entity: GetPlacesResponse): List<QuaviniaAddress> {
        return entity.places.map {
            // The place name is used as the address id, and its subtitle as the title.
            QuaviniaAddress(
                id = it.name,
                title = it.subtitle,
                location = it.coordinates.asQuaviniaLocation()
            )
        }
    }

    override fun toDto(model: List<QuaviniaAddress>) {}
}
