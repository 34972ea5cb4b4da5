/*
 * Groups an email, a password and an Int apiVersion, all three required.
 */
package nl.quavinia.sdk.model

data class RegisterUserRequest(
    var email: String,
    var password: String,
    var apiVersion: Int
)
