/*
 * Drives the flight plan list with a delegation adapter that diffs each new item list in the
 * background and picks a row layout by item class. The init block registers one delegate per row
 * kind. Each delegate is built from a type check, a binding inflater, a holder factory and a
 * binder. The four screen callbacks go only to the binders that take them. The diff callback
 * leaves identity and content checks to the items themselves. For notes, switch and tag input
 * rows, it returns a partial payload so those rows can be patched without a full rebind.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DescListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DividerListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.DocumentItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.IconListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.NotesListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.SectionListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.StatusListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.SwitchListItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.TagChipGroupItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.TagInputItem
import nl.quavinia.feature_flightplan.ui.flightplan.model.items.ValueListItem

/**
 * The callbacks are not kept as fields; they live on only inside the binders created in init.
 * Section, divider and tag chip binders get none of them.
 */
class FlightplanAdapter(
    onItemClickListener: (item: Any?, type: FlightplanItemType) -> Unit,
    onFileClickedListener: (item: String) -> Unit,
    onTagInputChangedListener: (item: List<String>) -> Unit,
    clearFocus: () -> Unit
) :
    AsyncListDifferDelegationAdapter<BaseListItem>(
        diffCallback
    ) {

    init {
        // Submits an empty list through the differ. Later updates must assign a new list instance,
        // because the differ ignores a resubmission of the same list object.
        items = listOf()

        // Each delegate gets a type check, a binding inflater, a holder factory and a binder.
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                DescTypeCheck(DescListItem::class.java),
                DescBindingInflater(),
                DescHolderFactory,
                DescItemBinder(onItemClickListener, clearFocus)
            ),
            ViewBindingListItemDelegate(
                IconTypeCheck(IconListItem::class.java),
                IconBindingInflater(),
                IconHolderFactory,
                IconItemBinder(onItemClickListener, clearFocus)
            ),
            ViewBindingListItemDelegate(
                NotesTypeCheck(NotesListItem::class.java),
                NotesBindingInflater(),
                NotesHolderFactory,
                NotesItemBinder(onItemClickListener)
            ),
            ViewBindingListItemDelegate(
                SectionTypeCheck(SectionListItem::class.java),
                SectionBindingInflater(),
                SectionHolderFactory,
                SectionItemBinder()
            ),
            ViewBindingListItemDelegate(
                ValueTypeCheck(ValueListItem::class.java),
                ValueBindingInflater(),
                ValueHolderFactory,
                ValueItemBinder(onItemClickListener, clearFocus)
            ),
            ViewBindingListItemDelegate(
                DividerTypeCheck(DividerListItem::class.java),
                DividerBindingInflater(),
                DividerHolderFactory,
                DividerItemBinder()
            ),
            ViewBindingListItemDelegate(
                StatusTypeCheck(StatusListItem::class.java),
                StatusBindingInflater(),
                StatusHolderFactory,
                StatusItemBinder(onItemClickListener, clearFocus)
            ),
            ViewBindingListItemDelegate(
                SwitchTypeCheck(SwitchListItem::class.java),
                SwitchBindingInflater(),
                SwitchHolderFactory,
                SwitchItemBinder(onItemClickListener)
            ),
            ViewBindingListItemDelegate(
                TagInputTypeCheck(TagInputItem::class.java),
                TagInputBindingInflater(),
                TagInputHolderFactory,
                TagInputItemBinder(onTagInputChangedListener)
            ),
            ViewBindingListItemDelegate(
                TagChipTypeCheck(TagChipGroupItem::class.java),
                TagChipBindingInflater(),
                TagChipHolderFactory,
                TagChipItemBinder()
            ),
            ViewBindingListItemDelegate(
                DocumentTypeCheck(DocumentItem::class.java),
                DocumentBindingInflater(),
                DocumentHolderFactory,
                DocumentItemBinder(onFileClickedListener)
            )
        )
    }

    companion object {
        /**
         * Both checks defer to BaseListItem, so each item class decides for itself what counts as
         * the same row and as equal content.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            // Only pairs that pass this check are compared by content. A false result makes the
            // list treat the row as removed and a new one inserted.
            override fun areItemsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ): Boolean =
                oldItem.areSame(newItem)

            // Reached only for rows already judged the same. Returning false marks the row as
            // changed and leads the differ to ask getChangePayload.
            override fun areContentsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ): Boolean =
                oldItem.areContentsTheSame(newItem)

            // The checks run in order and stop at the first match. Only the one field named in
            // each check is reported, and any other field that changed on the same item is left
            // out of the payload.
            @SuppressLint("DiffUtilEquals")
            override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? {
                // For example, a notes row whose text goes from "Fuel" to "Fuel stop" yields "Fuel
                // stop" as the payload.
                if (oldItem is NotesListItem && newItem is NotesListItem && oldItem.value != newItem.value) {
                    return newItem.value
                }

                // A switch going from unchecked to checked yields the payload true.
                if (oldItem is SwitchListItem && newItem is SwitchListItem && oldItem.isChecked != newItem.isChecked) {
                    return newItem.isChecked
                }

                // The new chip collection becomes the payload whenever it is not equal to the old
                // one.
                if (oldItem is TagInputItem && newItem is TagInputItem && oldItem.chips != newItem.chips) {
                    return newItem.chips
                }

                // Null means no partial payload, so the row is rebound in full; this holds for
                // every other row kind and for changes outside the fields checked above.
                return null
            }
        }
    }
}
