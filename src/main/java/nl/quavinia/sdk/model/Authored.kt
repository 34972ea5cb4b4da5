/*
 * Pairs nullable creator and updater profile summaries, either of which may be absent alone.
 */
package nl.quavinia.sdk.model

data class Authored(
    var createdBy: ProfileSummaryResponse? = null,
    var updatedBy: ProfileSummaryResponse? = null
)
