/*
 * Every field, including id, is nullable and defaults to null, so an empty construction compiles.
 */
package nl.quavinia.sdk.model

data class SetErrorPayload(
    var id: String? = null,
    var parent: String? = null,
    var message: Text? = null,
    var read: Boolean? = null,
    var dismised: Boolean? = null
)
