/*
 * Wraps a single required, mutable email string; the data class supplies equals, hashCode and
 * copy.
 */
package nl.quavinia.sdk.model

data class QueryUserByEmailPayload(
        var email: String
)
