/*
 * Pairs an optional reviewer name with airspace controller contact text.
 */
package nl.quavinia.sdk.model

data class ExternalReviewer(
    var name: ExternalReviewerNames? = null,
    var airspaceController: String? = null,
    var airspaceControllerEmail: String? = null
) {
}
