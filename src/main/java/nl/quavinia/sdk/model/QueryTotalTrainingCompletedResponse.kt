package nl.quavinia.sdk.model

/**
 * Number has no arithmetic operators, only conversions such as toInt() and toLong().
 */
data class QueryTotalTrainingCompletedResponse(
    // Total count of training completions
    var trainingCompletions: Number
)
