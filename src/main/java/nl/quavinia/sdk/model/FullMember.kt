/*
 * Wraps one optional FullUser, which defaults to null when not supplied.
 */
package nl.quavinia.sdk.model

data class FullMember(
    var user: FullUser? = null,
)
