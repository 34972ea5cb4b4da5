/*
 * Groups a required token, short name and integer API version into one mutable data value.
 */
package nl.quavinia.sdk.model

data class AlternativeLoginAuthorizationPayload(
    var token: String,
    var shortName: String,
    var apiVersion: Int
)
