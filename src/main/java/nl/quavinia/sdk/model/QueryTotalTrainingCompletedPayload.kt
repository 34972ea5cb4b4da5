package nl.quavinia.sdk.model

/**
 * Only limit and offset can be set; there is no filter field for training completions.
 */
data class QueryTotalTrainingCompletedPayload(
    // Maximum number of results to return
    var limit: Int? = null,

    // Number of results to skip for pagination
    var offset: Int? = null
)
