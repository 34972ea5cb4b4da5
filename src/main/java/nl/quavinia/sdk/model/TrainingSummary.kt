/*
 * Pairs a required id with a title that may be absent.
 */
package nl.quavinia.sdk.model

data class TrainingSummary(
    var id: String,
    var title: String? = null
)
