/*
 * Describes one maintenance entry in a listing: id is required, while the Long timestamps, name,
 * status, technician name, both asset lists and behaviour are optional and default to null, so
 * callers may omit them.
 */
package nl.quavinia.sdk.model

public data class ListItemMaintenanceResponse (

    public var id: String,

    public var createdAt: Long? = null,

    public var updatedAt: Long? = null,

    public var name: String? = null,

    public var assets: List<Id>? = null,

    public var status: MaintenanceStatus? = null,

    public var technicianName: String? = null,

    public var detailedAssets: List<MaintenanceAsset>? = null,

    public var behaviour: MaintenanceBehaviour? = null

)
