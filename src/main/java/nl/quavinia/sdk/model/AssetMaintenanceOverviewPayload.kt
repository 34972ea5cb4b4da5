/*
 * Carries only a required, non-null id string, with data-class equality and copy generated.
 */
package nl.quavinia.sdk.model

data class AssetMaintenanceOverviewPayload(
    var id: String
)
