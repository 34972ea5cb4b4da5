/*
 * Couples a required id with an optional token that defaults to null, so ApiKey(id) alone
 * compiles.
 */
package nl.quavinia.sdk.model

data class ApiKey(
    var id: String,
    var token: String? = null
)
