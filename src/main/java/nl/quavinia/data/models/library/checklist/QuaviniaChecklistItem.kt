/*
 * Holds one checklist entry; QuaviniaChecklist looks it up by id and toggles isChecked.
 */
package nl.quavinia.data.models.library.checklist

data class QuaviniaChecklistItem(
    var id: String? = null,
    var title: String = "",
    var description: String = "",
    var index: Int = Int.MAX_VALUE,
    var isChecked: Boolean = false
)
