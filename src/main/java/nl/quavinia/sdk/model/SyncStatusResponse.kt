/*
 * Data class of four non-null Int fields; all four must be given at construction, with no
 * defaults.
 */
package nl.quavinia.sdk.model

data class SyncStatusResponse(
    var progress: Int,
    var synced: Int,
    var failed: Int,
    var total: Int
)
