/*
 * Pairs a required id with an optional name that defaults to null.
 */
package nl.quavinia.sdk.model

data class SetFilePayload(
    var id: String,
    var name: String? = null,
)
