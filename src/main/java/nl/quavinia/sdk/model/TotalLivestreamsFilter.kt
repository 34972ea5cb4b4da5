/*
 * Optional livestream criteria: created and finished time bounds plus an active flag, all null by
 * default.
 */
package nl.quavinia.sdk.model

data class TotalLivestreamsFilter(

    // date filter
    var fromCreatedAt: Number? = null,
    var tillCreatedAt: Number? = null,

    // date filter
    var fromFinishedAt: Number? = null,
    var tillFinishedAt: Number? = null,
    var active: Boolean? = null
)
