/*
 * Optional organization criteria: a query string, created time bounds and three feature flags,
 * each null unless set.
 */
package nl.quavinia.sdk.model

data class TotalOrganizationsFilter(
    var query: String? = null,

    // date filter
    var fromCreatedAt: Number? = null,
    var tillCreatedAt: Number? = null,
    var hasMissionApprovalEnabled: Boolean? = null,
    var hasMissionApprovalOverrulingEnabled: Boolean? = null,
    var hasAutoDeleteMediaEnabled: Boolean? = null
)
