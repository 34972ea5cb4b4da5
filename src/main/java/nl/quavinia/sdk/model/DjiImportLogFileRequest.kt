/*
 * Bundles an owner, crew details and a file string for a log import.
 */
package nl.quavinia.sdk.model

data class DjiImportLogFileRequest(
    var owner: String,
    var crew: DJIFlightCrew,
    var file: String
)
