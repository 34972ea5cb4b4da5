/*
 * Holds one list of available flights together with a separate total number.
 */
package nl.quavinia.sdk.model

data class DjiImportGetAvailableFlightsResponse(
    var data: List<DjiImportAvailableFlight>,
    var total: Number
)
