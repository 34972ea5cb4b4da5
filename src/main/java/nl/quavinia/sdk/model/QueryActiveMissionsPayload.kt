/*
 * Optional limit and offset values, both null unless set.
 */
package nl.quavinia.sdk.model

data class QueryActiveMissionsPayload(
    var limit: Int? = null,
    var offset: Int? = null,
)
