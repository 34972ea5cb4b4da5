package nl.quavinia.sdk.model

/**
 * Flight approval details
 */
data class QueryFlightApprovalResponse(
    /**
     * Approval Id
     */
    var id: String,
    /**
     * Time of creation
     */
    var createdAt: Long? = null,
    /**
     * Time of last update
     */
    var updatedAt: Long? = null,
    /**
     * If approved by an internal reviewer
     */
    var internal: Boolean? = null,
    /**
     * If approved by an external reviewer
     */
    var externalReviewer: ExternalReviewer? = null,
    /**
     * If approved by an organization member
     */
    var internalReviewer: QueryOrganizationMemberResponse? = null,
    /**
     * Approval status
     */
    var status: FlightApprovalStatus? = null,
    /**
     * Optional message
     */
    var message: String? = null
)
