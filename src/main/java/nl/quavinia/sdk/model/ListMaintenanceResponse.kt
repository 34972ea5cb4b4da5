/*
 * Wraps a list of ListItemMaintenanceResponse entries in a data class whose field can be
 * reassigned.
 */
package nl.quavinia.sdk.model

data class ListMaintenanceResponse(
    var maintenance: List<ListItemMaintenanceResponse>
)
