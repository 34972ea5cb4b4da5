/*
 * Carries only the required id of a tag to query.
 */
package nl.quavinia.sdk.model

data class QueryTagPayload(
    var id: String,
)
