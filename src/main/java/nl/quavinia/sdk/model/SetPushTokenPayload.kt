/*
 * Pairs a push token with its parent; neither field can be null.
 */
package nl.quavinia.sdk.model

data class SetPushTokenPayload(
    var parent: String,
    var token: String
)
