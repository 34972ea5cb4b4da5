package nl.quavinia.sdk.model

/**
 * List of PushTokens
 *
 */
data class ListPushTokenResponse(

    var pushTokens: kotlin.collections.List<PushToken>

)
