/*
 * Reports only whether a log file import succeeded, as one flag.
 */
package nl.quavinia.sdk.model

data class DjiImportLogFileResponse(
    var success: Boolean
)
