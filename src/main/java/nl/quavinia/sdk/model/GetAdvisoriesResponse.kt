package nl.quavinia.sdk.model

/**
 * Advisories is null, not an empty list, when unset.
 */
data class GetAdvisoriesResponse(
    var advisories: List<AdvisoryResponse>? = null,
)
