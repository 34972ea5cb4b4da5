package nl.quavinia.sdk.model

/**
 * Tag list query payload
 *
 */
data class ListTagsPayload(

    /**
     * Id for Tag list query
     */
    var id: kotlin.String,

    /**
     * Pagination limit
     */
    var limit: kotlin.Int? = null,

    /**
     * Pagination offset
     */
    var offset: kotlin.Int? = null

)
