package nl.quavinia.sdk.model

/**
 * Internal to this module; advisories is null, not an empty list, when unset.
 */
internal data class GetAdvisoriesResponse(
    var advisories: List<AdvisoryResponse>? = null,
)
