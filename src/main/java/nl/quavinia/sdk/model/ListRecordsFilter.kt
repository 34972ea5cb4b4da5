package nl.quavinia.sdk.model

/**
 * Payload schema for record listing
 *
 */
data class ListRecordsFilter(

    /**
     * Filter to specific referenceId
     */
    var referenceId: kotlin.String? = null,

    /**
     * Filter to specific userId
     */
    var userId: kotlin.String? = null,

    /**
     * Filter to specific action types
     */
    var action: kotlin.collections.List<RecordAction>? = null,

    /**
     * Filter to a lower bound time
     */
    var fromTime: kotlin.Number? = null,

    /**
     * Filter to an upper bound time
     */
    var tillTime: kotlin.Number? = null

)
