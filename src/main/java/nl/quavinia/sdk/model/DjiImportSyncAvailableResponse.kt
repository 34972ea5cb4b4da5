package nl.quavinia.sdk.model

/**
 * All three counts are required constructor arguments; none is nullable.
 */
data class DjiImportSyncAvailableResponse (
    /** The number of flights that were processed to check. */
    var processed: Int,
    /** The number of new flights that were found. */
    var new: Int,
    /** The total number of available flights to import. */
    var total: Int,
)
