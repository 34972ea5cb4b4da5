/*
 * Carries an id plus optional fromTime and tillTime, both null by default.
 */
package nl.quavinia.sdk.model

data class QueryUserStatsPayload(
    var id: String,
    var fromTime: Long? = null,
    var tillTime: Long? = null
)
