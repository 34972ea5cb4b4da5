/*
 * Wraps one required id string; instances compare equal when ids match.
 */
package nl.quavinia.sdk.model

data class QueryTrainingPayload(
    var id: String
)
