/*
 * Carries a paged, filtered flight-list query; teamId is null unless given.
 */
package nl.quavinia.sdk.model

data class DjiImportGetAvailableFlightsRequest(
    var page: Number,
    var pageSize: Number,
    var filter: GetFlightsListFilter,
    var teamId: String? = null
)
