/*
 * Holds optional creation and update times with read and dismissed flags.
 */
package nl.quavinia.sdk.model

data class ErrorResponse(
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var read: Boolean? = null,
    var dismissed: Boolean? = null
) {
}
