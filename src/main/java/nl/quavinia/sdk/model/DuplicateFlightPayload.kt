/*
 * Carries a single required id string, with no default value.
 */
package nl.quavinia.sdk.model

data class DuplicateFlightPayload (
    var id: String,
)
