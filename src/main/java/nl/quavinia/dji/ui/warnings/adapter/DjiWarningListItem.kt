/*
 * One warning row; id defaults to title, so equal texts share ids.
 */
package nl.quavinia.dji.ui.warnings.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem

data class DjiWarningListItem(
    val title: String,
    val icon: Int,
    val bgColor: Int,
    override val id: String = title
) : BaseListItem
