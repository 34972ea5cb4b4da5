/*
 * Carries two required strings and an optional flag, referencedRequests, defaulting to null.
 */
package nl.quavinia.sdk.model

data class QueryMyTrainingHistoryOverviewPayload(
    var id: String,
    var organizationMember: String,
    var referencedRequests: Boolean? = null,
)
