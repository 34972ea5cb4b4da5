package nl.quavinia.sdk.model

/**
 * PushToken list query payload
 *
 */
data class ListPushTokenPayload(

    /**
     * Id for PushToken queries
     */
    var id: kotlin.String

)
