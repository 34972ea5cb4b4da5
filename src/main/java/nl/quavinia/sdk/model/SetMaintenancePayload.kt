/*
 * Mutable maintenance fields, all null by default; assets and checklists are mutable string lists,
 * and behaviour takes a MaintenanceBehaviour.
 */
package nl.quavinia.sdk.model

data class SetMaintenancePayload(

    var id: String? = null,

    var parent: String? = null,

    var name: String? = null,

    var assets: MutableList<String>? = null,

    var technician: String? = null,

    var location: String? = null,

    var checklists: MutableList<String>? = null,

    var notes: String? = null,

    var behaviour: MaintenanceBehaviour? = null
)
