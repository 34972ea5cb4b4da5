/*
 * Nine nullable fields that default to null; the generated equals, hashCode and copy cover all
 * nine, and copy shares the roles list.
 */
package nl.quavinia.sdk.model

data class SetTrainingPayload(
    var id: String? = null,
    var parent: String? = null,
    var organization: String? = null,
    var title: String? = null,
    var description: String? = null,
    var category: String? = null,
    var roles: List<String>? = null,
    var recurring: Boolean? = null,
    var frequency: Int? = null,
)
