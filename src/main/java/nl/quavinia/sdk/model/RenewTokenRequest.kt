/*
 * Holds a refresh token and an Int apiVersion, both required on construction.
 */
package nl.quavinia.sdk.model

data class RenewTokenRequest(
    var refreshToken: String,
    var apiVersion: Int
)
