package nl.quavinia.data.services.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.user.QuaviniaNotification
import nl.quavinia.data.transformers.user.NotificationMapper
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.ListNotificationsPayload
import nl.quavinia.sdk.model.QueryNotificationsStatsPayload
import nl.quavinia.sdk.model.RespondToUserOrganizationInvitationPayload
import nl.quavinia.sdk.model.SetNotificationPayload
import timber.log.Timber

/**
 * The user's notifications: the inbox list, its unread count, reading and answering invitations.
 */
class InboxRepository(
    private val quaviniaSdk: QuaviniaSdk,
    private val notificationMapper: NotificationMapper,
    private val sdkCallHelper: SdkCallHelper
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private var statsJob: Job? = null

    private val _unreadCount = MutableStateFlow(0)

    /**
     * Unread notifications of the user last passed to observeInboxStats; 0 until known.
     */
    val unreadCount: StateFlow<Int> = _unreadCount.asStateFlow()

    /**
     * The newest `limit` notifications of the user, again after every change to them.
     */
    fun subscribeToInbox(userId: String, limit: Int): Flow<List<QuaviniaNotification>> =
        quaviniaSdk.notifications.listNotifications(
            ListNotificationsPayload(id = userId, limit = limit)
        ).map { notificationMapper.toModels(it.notifications) }

    /**
     * Keeps unreadCount up to date for this user; a later call replaces the earlier user. A failed
     * stream leaves the last count.
     */
    fun observeInboxStats(userId: String) {
        statsJob?.cancel()
        statsJob = scope.launch {
            quaviniaSdk.notifications.queryStats(QueryNotificationsStatsPayload(id = userId))
                .catch { Timber.d("InboxRepository:: Failed to observe inbox stats: ${it.message}") }
                .collect { _unreadCount.value = it.unread ?: 0 }
        }
    }

    suspend fun markAsRead(notification: QuaviniaNotification): Response<String> = sdkCallHelper.safeSdk {
        quaviniaSdk.notifications.setNotification(
            SetNotificationPayload(id = notification.id, read = true)
        ).id
    }

    /**
     * Accepts or declines the invitation the notification's asset names. Without an asset there
     * is nothing to answer, which gives NOT_FOUND.
     */
    suspend fun respondToInvitation(notification: QuaviniaNotification, accept: Boolean): Response<Boolean> =
        sdkCallHelper.safeSdk {
            val invitationId = notification.asset?.id ?: return@safeSdk null
            quaviniaSdk.userOrganizations.respondUserOrganizationInvitation(
                RespondToUserOrganizationInvitationPayload(id = invitationId, accept = accept)
            )
            true
        }
}
