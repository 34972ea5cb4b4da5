/*
 * Holds a required id plus optional timestamps, names and email, each null unless set.
 */
package nl.quavinia.sdk.model

data class QueryUserInfoResponse (
    var id: String,
    var createdAt: Long? = null,
    var updatedAt: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null
)
