/*
 * Records createdAt and updatedAt Long values plus an AssetStatus, each nullable and null by
 * default.
 */
package nl.quavinia.sdk.model

data class AssetMaintenanceItem(
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var assetStatus: AssetStatus? = null
)
