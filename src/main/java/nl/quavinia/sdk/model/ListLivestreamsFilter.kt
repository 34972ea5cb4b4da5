/*
 * Bundles optional created and finished time bounds and an active flag. Each field defaults to
 * null, so callers set only what they need.
 */
package nl.quavinia.sdk.model

data class ListLivestreamsFilter(
    var fromCreatedAt: Number? = null,
    var tillCreatedAt: Number? = null,
    var fromFinishedAt: Number? = null,
    var tillFinishedAt: Number? = null,
    var active: Boolean? = null
)
