/*
 * Models a checklist whose items are found and checked off by id.
 */
package nl.quavinia.data.models.library.checklist

import nl.quavinia.data.models.library.LibraryEntity
import org.joda.time.DateTime

data class QuaviniaChecklist(
    override var id: String? = null,
    override var name: String = "",
    var purpose: String = "",
    var items: List<QuaviniaChecklistItem> = emptyList(),
    var type: QuaviniaChecklistType = QuaviniaChecklistType.PreFlight,
    var parent: String? = null,
    var completed: Boolean = false,
    var updatedAt: DateTime? = null,
    var updatedBy: String = "",
    var createdFrom: String = ""
) : LibraryEntity {
    /**
     * Throws when no item has this id; a null id matches the first item with a null id.
     */
    fun isItemSelected(item: QuaviniaChecklistItem): Boolean {
        val allItems = this.items.toMutableList()
        val selectedItem = allItems.first { it.id == item.id }

        return selectedItem.isChecked
    }

    /**
     * Toggles the stored item in place, which changes how this checklist compares as equal;
     * unknown ids are ignored.
     */
    fun selectItem(item: QuaviniaChecklistItem) {
        val itemToUpdate = this.items.firstOrNull { it.id == item.id } ?: return

        itemToUpdate.isChecked = !itemToUpdate.isChecked
    }
}
