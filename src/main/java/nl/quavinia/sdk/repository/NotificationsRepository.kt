/*
 * Exposes notification reads and writes of a BasedRepository. The notification list and the stats
 * query each have a live Flow form through observeFunction and a suspend Once form through
 * getFunction under the same name. Saving and deleting go through function.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListNotificationsPayload
import nl.quavinia.sdk.model.ListNotificationsResponse
import nl.quavinia.sdk.model.QueryNotificationsStatsPayload
import nl.quavinia.sdk.model.QueryNotificationsStatsResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetNotificationPayload

class NotificationsRepository(private val basedRepository: BasedRepository) {
    /** REALTIME
     */
    fun listNotifications(
        payload: ListNotificationsPayload
    ): Flow<ListNotificationsResponse> {
        return basedRepository.observeFunction(
            "list-notifications",
            payload,
            ListNotificationsResponse::class
        )
    }

    /** ONCE
     */
    suspend fun listNotificationsOnce(payload: ListNotificationsPayload): ListNotificationsResponse {
        return basedRepository.getFunction(
            "list-notifications",
            payload,
            ListNotificationsResponse::class
        )
    }

    /** REALTIME
     */
    fun queryStats(
        payload: QueryNotificationsStatsPayload
    ): Flow<QueryNotificationsStatsResponse> {
        // The name query-stats carries no notification prefix, unlike list-notifications; it must
        // match queryStatsOnce.
        return basedRepository.observeFunction(
            "query-stats",
            payload,
            QueryNotificationsStatsResponse::class
        )
    }

    /** ONCE
     */
    suspend fun queryStatsOnce(payload: QueryNotificationsStatsPayload): QueryNotificationsStatsResponse {
        return basedRepository.getFunction(
            "query-stats",
            payload,
            QueryNotificationsStatsResponse::class
        )
    }

    suspend fun setNotification(payload: SetNotificationPayload): Id {
        // Returns only the Id from the reply.
        return basedRepository.function("set-notification", payload, Id::class)
    }

    suspend fun delete(id: String): Result {
        // Sends the generic delete name, identical to the other repositories, with the id wrapped
        // in Id.
        return basedRepository.function("delete", Id(id = id), Result::class)
    }
}
