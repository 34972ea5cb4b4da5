/*
 * Wraps one mutable id string, with data-class equality, copy and toString.
 */
package nl.quavinia.sdk.model

data class QueryStorageUsagePayload(
    var id: String
)
