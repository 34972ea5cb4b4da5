/*
 * Holds what one checklist row shows, plus the checklist it stands for; id defaults to name, so
 * same-named items share an id.
 */
package nl.quavinia.dji.ui.checklists.list.adapter

import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist

data class DjiChecklistListItem(
    val name: String = "",
    val type: String = "",
    val statusText: String = "",
    val statusBg: Int,
    val statusTextColor: Int,
    override val id: String = name,
    val checklist: QuaviniaChecklist
) : BaseListItem
