/*
 * Required id plus optional source, name, size and MIME type.
 */
package nl.quavinia.sdk.model

data class FileEntity(
    var id: String,
    var src: String? = null,
    var name: String? = null,
    var size: Int? = null,
    var mimeType: String? = null
) {
}
