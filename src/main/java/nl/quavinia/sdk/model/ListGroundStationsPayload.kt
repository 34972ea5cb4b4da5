package nl.quavinia.sdk.model

/**
 * Payload for listing Ground Stations. Only id is required; every other field defaults to null,
 * which leaves that option unset. limit and offset page the sorted list, and the flags either
 * narrow it or ask for extra data.
 */
data class ListGroundStationsPayload(
  /** String id of the organization to list Ground Stations for */
  var id: String,
  /** Limit the amount of Ground Stations returned */
  var limit: Int? = null,
  /** Pagination offset for which Ground Station to start from after sorting */
  var offset: Int? = null,
  /** Optional ask to receive the assigned teams for each Ground Station in the list */
  var assignedTeams: Boolean? = null,
  /** Optional restrict the list of Ground Stations */
  var platformType: PlatformType? = null,
  /** Optional ask to receive the capabilities of each Ground Station in the list */
  var capabilities: Boolean? = null,
  /** Optional restrict the list of Ground Stations to those that have been archived */
  var archived: Boolean? = null,
  /** Optionally restrict the list of Ground Stations to those that have a livestream enabled */
  var livestreams: Boolean? = null,
)
