/*
 * Holds one inbox row for the list adapter: title, description, icon, source notification, and an
 * id that defaults to the title.
 */
package nl.quavinia.feature_workspace.ui.inbox.list

import androidx.annotation.DrawableRes
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.user.QuaviniaNotification
import nl.quavinia.feature_workspace.R

data class InboxListItemData(
    val title: String = "",
    val desc: String = "",
    @DrawableRes val icon: Int = R.drawable.workspace_ic_bell,
    val item: QuaviniaNotification,
    override val id: String = title
) : BaseListItem
