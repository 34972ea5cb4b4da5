/*
 * Groups a media id and name with an optional file, location and attitude.
 */
package nl.quavinia.data.models.core

import nl.quavinia.sdk.model.FileEntity

data class QuaviniaMedia(
    var id: String,
    var name: String = "",
    var file: FileEntity? = null,
    var location: QuaviniaLocation? = null,
    var attitude: QuaviniaAttitude? = null
)
