package nl.quavinia.sdk.model

/**
 * Request models
 */
data class QueryOrgMemberTrainingOverviewPayload (

  var id: String

)
