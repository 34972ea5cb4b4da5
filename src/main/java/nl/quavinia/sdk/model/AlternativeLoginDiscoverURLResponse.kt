/*
 * Pairs a required URL string with a uuid string; neither field accepts null.
 */
package nl.quavinia.sdk.model

data class AlternativeLoginDiscoverURLResponse(
    var url: String,
    var uuid: String
)
