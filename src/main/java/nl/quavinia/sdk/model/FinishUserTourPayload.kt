/*
 * Pairs a required id with an optional tour id.
 */
package nl.quavinia.sdk.model

data class FinishUserTourPayload(
    var id: String,
    var tourId: String? = null
) {
}
