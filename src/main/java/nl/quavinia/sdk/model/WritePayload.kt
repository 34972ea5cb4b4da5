/*
 * Carries optional id and parent strings, both null unless set.
 */
package nl.quavinia.sdk.model

data class WritePayload(
    var id: String? = null,
    var parent: String? = null,
)
