/*
 * Holds an incident follow-up's fields as mutable values, each nullable and null unless set.
 */
package nl.quavinia.sdk.model

data class SetIncidentFollowUpPayload(
    var id: String? = null,
    var parent: String? = null,
    var description: String? = null,
    var reporter: String? = null,
)
