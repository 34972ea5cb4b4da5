/*
 * Maps a media query response to QuaviniaMedia. A missing name becomes an empty string, and
 * location and attitude are built only when the response carries them.
 */
package nl.quavinia.data.transformers.core

import nl.quavinia.data.models.core.QuaviniaAttitude
import nl.quavinia.data.models.core.QuaviniaLocation
import nl.quavinia.data.models.core.QuaviniaMedia
import nl.quavinia.data.transformers.Transformer
import nl.quavinia.sdk.model.QueryMediaResponse

class MediaMapper : Transformer<QueryMediaResponse, QuaviniaMedia, QuaviniaMedia> {

    override fun toModel(entity: QueryMediaResponse): QuaviniaMedia {
        return QuaviniaMedia(
            id = entity.id,
            name = entity.name ?: "",
            file = entity.file,
            location = entity.location?.let { QuaviniaLocation(it.lat, it.lon, it.alt) },
            attitude = entity.attitude?.let { QuaviniaAttitude(it.roll, it.pitch, it.yaw) }
        )
    }

    /**
     * The DTO type is QuaviniaMedia itself, so the model is passed back unchanged.
     */
    override fun toDto(model: QuaviniaMedia): QuaviniaMedia {
        return model
    }
}
