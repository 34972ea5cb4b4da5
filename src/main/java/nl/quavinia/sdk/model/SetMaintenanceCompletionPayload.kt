/*
 * Mutable maintenance-completion fields, all null by default; date accepts any Number, and cost
 * takes a MaintenanceCosts.
 */
package nl.quavinia.sdk.model

data class SetMaintenanceCompletionPayload(

    var id: String? = null,

    var parent: String? = null,

    var asset: String? = null,

    var date: Number? = null,

    var cost: MaintenanceCosts? = null,

    var notes: String? = null,

    var batteryCycles: Int? = null
)
