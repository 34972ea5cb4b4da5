/*
 * Holds nullable Long creation and update values, with no order between them checked.
 */
package nl.quavinia.sdk.model

data class Audited(
    var createdAt: Long? = null,
    var updatedAt: Long? = null
)
