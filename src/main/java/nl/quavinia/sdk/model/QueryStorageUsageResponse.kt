/*
 * Pairs a required usage number with an optional storage limit; both accept any Number subtype.
 */
package nl.quavinia.sdk.model

data class QueryStorageUsageResponse(
    var usage: Number,

    var storageLimit: Number? = null
)
