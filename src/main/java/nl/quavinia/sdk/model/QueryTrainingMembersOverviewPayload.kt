/*
 * Carries one required id; the data class compares instances by value.
 */
package nl.quavinia.sdk.model

data class QueryTrainingMembersOverviewPayload(
    var id: String
)
