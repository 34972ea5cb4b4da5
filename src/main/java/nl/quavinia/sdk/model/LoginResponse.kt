/*
 * Login result holding the user id, an access token and a refresh token.
 */
package nl.quavinia.sdk.model

data class LoginResponse(
    var userId: String,
    var token: String,
    var refreshToken: String,
)
