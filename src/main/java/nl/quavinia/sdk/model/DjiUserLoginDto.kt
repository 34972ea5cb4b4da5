/*
 * Holds an email and password pair as two required strings.
 */
package nl.quavinia.sdk.model

data class DjiUserLoginDto (
    var email: String,
    var password: String,
)
