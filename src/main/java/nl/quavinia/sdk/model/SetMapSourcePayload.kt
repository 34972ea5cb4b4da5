/*
 * Mutable map-source fields, each a nullable String defaulting to null.
 */
package nl.quavinia.sdk.model

data class SetMapSourcePayload(

    var id: String? = null,

    var parent: String? = null,

    var name: String? = null,

    var file: String? = null
)
