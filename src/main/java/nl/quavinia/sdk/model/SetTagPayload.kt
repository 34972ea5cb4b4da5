/*
 * Carries a tag; only name is required, while id and parent default to null.
 */
package nl.quavinia.sdk.model

data class SetTagPayload(
    var id: String? = null,
    var parent: String? = null,
    var name: String
)
