package nl.quavinia.sdk.model

/**
 * Organization list query payload
 *
 */
data class ListOrganizationsPayload(

    /**
     * Id for Organization list query
     */
    var id: kotlin.String,

    /**
     * Pagination limit
     */
    var limit: kotlin.Int? = null,

    /**
     * Pagination offset
     */
    var offset: kotlin.Int? = null,

    /**
     * Member inclusion in response
     */
    var members: kotlin.Boolean? = null,

    /**
     * Stat inclusion in response
     */
    var stats: kotlin.Boolean? = null

)
