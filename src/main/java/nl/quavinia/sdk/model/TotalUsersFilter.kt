/*
 * Optional user criteria: query, created time bounds, Units, Theme and two Boolean flags, all null
 * by default.
 */
package nl.quavinia.sdk.model

data class TotalUsersFilter(
    var query: String? = null,

    // date filter
    var fromCreatedAt: Number? = null,
    var tillCreatedAt: Number? = null,
    var units: Units? = null,
    var theme: Theme? = null,
    var hasDisabledAllTours: Boolean? = null,
    var hasEnabledAnalytics: Boolean? = null
)
