/*
 * Holds one member's required id plus optional first and last names.
 */
package nl.quavinia.sdk.model

data class TrainingorganizationMember(var id: String,
var firstName: String? = null,
var lastName: String? = null
)
