/*
 * Holds a live message's fields as mutable values, each nullable and null unless set.
 */
package nl.quavinia.sdk.model

data class SetLiveMessagePayload(
     var id: String? = null,
     var parent: String? = null,
     var text: String? = null,
     var file: String? = null,
)
