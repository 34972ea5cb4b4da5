/*
 * Wraps a required, non-null list of training summaries, which may still be empty.
 */
package nl.quavinia.sdk.model

data class QueryOrgMemberTrainingOverviewResponse (

  var trainings: List<OrgMemberTrainingSummary>

)
