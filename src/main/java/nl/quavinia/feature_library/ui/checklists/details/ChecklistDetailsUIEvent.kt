/*
 * One-off events the checklist details screen reacts to. Navigation groups the events that leave
 * the screen, so a when over Navigation needs just one branch, for Pop.
 */
package nl.quavinia.feature_library.ui.checklists.details

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistItem

sealed interface ChecklistDetailsUIEvent {
    object OpenMenu: ChecklistDetailsUIEvent

    data class OpenChecklistItem(
        val checklistItem: QuaviniaChecklistItem? = null,
        val checklist: QuaviniaChecklist
    ): ChecklistDetailsUIEvent

    data class OpenEditDialog(
        val checklist: QuaviniaChecklist
    ): ChecklistDetailsUIEvent

    object OpenArchiveDialog: ChecklistDetailsUIEvent

    sealed interface Navigation: ChecklistDetailsUIEvent {
        object Pop: Navigation
    }
}
