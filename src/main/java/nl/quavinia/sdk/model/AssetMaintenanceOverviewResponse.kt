/*
 * Wraps a nullable list of AssetMaintenanceItem entries, defaulting to null rather than an empty
 * list.
 */
package nl.quavinia.sdk.model

data class AssetMaintenanceOverviewResponse(
    var maintenances: List<AssetMaintenanceItem>? = null
)
