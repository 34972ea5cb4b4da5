package nl.quavinia.sdk.model

/**
 * Only id is required. Every other property defaults to null, so an asset can be built from its id
 * alone.
 */
data class MaintenanceAsset(
    /** The unique identifier for the asset. */
    var id: String,
    var avatar: FileEntity? = null,
    /** The manufacturer of the asset. */
    var manufacturer: String? = null,
    /** The model of the asset. */
    var model: String? = null,
    /** A name to identify the asset. */
    var name: String? = null,
    /** The type of asset. */
    var type: String? = null,
    /** The weight of the asset. */
    var weight: Double? = null,
    var status: String? = null,
    var firmwareVersion: String? = null,
    /** The asset status. */
    var assetStatus: AssetStatus? = null,
)
