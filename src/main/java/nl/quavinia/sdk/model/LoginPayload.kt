/*
 * Login request carrying email, password and the client's API version number.
 */
package nl.quavinia.sdk.model

data class LoginPayload(
    var email: String,
    var password: String,
    var apiVersion: Int,
)
