/*
 * Holds a nullable requestUserId and a nullable isServiceCall flag, both null by default.
 */
package nl.quavinia.sdk.model

data class RequestUserIdAndServiceCall(
    var requestUserId: String? = null,
    var isServiceCall: Boolean? = null
)
