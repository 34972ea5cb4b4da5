/*
 * Renders a mixed list of BaseListItem rows in a RecyclerView through four view-binding delegates,
 * each picked by a class instance check on the row item. New lists are diffed in the background
 * with the companion callback, which leaves both identity and content equality to the items
 * themselves. When a row is bound, its delegate fills the title, icon and any description, arrow
 * or check mark, and points the row's click at the constructor's listener with the wrapped
 * payload. The adapter starts empty, so rows appear only once a caller assigns items.
 */
package nl.quavinia.core.adapterdelegates.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.adapterdelegates.items.CheckableListItem
import nl.quavinia.core.adapterdelegates.items.CheckableWithDescListItem
import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.core.adapterdelegates.items.SearchIconListItem
import nl.quavinia.core.databinding.CoreCheckableListItemBinding
import nl.quavinia.core.databinding.CoreCheckableWithDescListItemBinding
import nl.quavinia.core.databinding.CoreDescListItemBinding
import nl.quavinia.core.databinding.CoreIconListItemBinding
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import org.koin.core.component.KoinComponent
import timber.log.Timber

/**
 * T is the payload type carried by each row item and handed back on click; the casts to the
 * generic item classes check only the class at runtime, never T.
 */
class SearchAdapter<T>(
    onItemClickListener: ((T) -> Unit)
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback), KoinComponent {

    companion object {
        /**
         * The callback is kept in the companion object because it must exist before the superclass
         * constructor runs, which is before any instance state.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                // Whether two rows are the same entry is left to the old item's areSame, so
                // identity rules live in each item class.
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem,
            ): Boolean {
                // Rows that compare equal here are not rebound, so a changed title, icon or check
                // state shows only if areContentsTheSame reports a difference.
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }

    init {
        // Starts with an empty list so nothing is drawn until a caller submits rows.
        items = emptyList()
        // Each delegate is matched with Class.isInstance, so subclasses of an item class are drawn
        // by that class's delegate.
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                SearchIconListItem::class.java::isInstance,
                { parent: ViewGroup -> CoreIconListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
                { ViewBindingListItemDelegate.ViewHolder(it) },
                { item: BaseListItem, holder, _ ->
                    item as SearchIconListItem<T>

                    // This cast holds because the holder passed in was created from this
                    // delegate's own inflate lambda.
                    val viewBinding = holder.viewBinding as CoreIconListItemBinding

                    // Title
                    viewBinding.tvTitle.text = item.title

                    // Image: local documents are shown from their own url
                    val iconSrc = if (item.item is QuaviniaDocument && (item.item.url.startsWith(
                            "file://"
                        ) || item.item.url.startsWith("content://"))
                    ) {
                        item.item.url
                    } else {
                        item.iconSrc
                    }
                    viewBinding.ivIcon.loadImage(
                        iconSrc,
                        item.iconPlaceholderRes,
                        item.iconBg
                    )

                    // Click
                    viewBinding.root.setOnClickListener {
                        // The listener is set again on every bind so a recycled view reports the
                        // item it currently shows, not an earlier one.
                        onItemClickListener.invoke(item.item)
                    }

                    // Show or hide arrow icon
                    viewBinding.ivArrow.visibility = if (item.showArrowIcon) {
                        View.VISIBLE
                    } else {
                        // GONE, unlike INVISIBLE, removes the arrow's space from the row layout.
                        View.GONE
                    }

                }
            ),
            ViewBindingListItemDelegate(
            CheckableListItem::class.java::isInstance,
            { parent: ViewGroup -> CoreCheckableListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
            { ViewBindingListItemDelegate.ViewHolder(it) },
            { item: BaseListItem, holder, _ ->
                item as CheckableListItem<T>

                val viewBinding = holder.viewBinding as CoreCheckableListItemBinding

                // Title
                viewBinding.tvTitle.text = item.title

                // Image
                viewBinding.ivIcon.loadImage(item.iconSrc, item.iconPlaceholderRes, item.iconBg)

                // Click
                viewBinding.root.setOnClickListener {
                    onItemClickListener.invoke(item.item)
                }

                // Logs on every bind, so it fires again whenever this row is rebound.
                Timber.i("checkable item: ${item.item}")

                // The check image is chosen anew on each bind, so toggling needs a new item whose
                // contents differ for the row to redraw.
                viewBinding.ivCheck.setImageResource(
                    if (item.isChecked) {
                        R.drawable.core_checkable_active
                    } else {
                        R.drawable.core_checkable_inactive
                    }
                )
            }
        ),
            ViewBindingListItemDelegate(
                CheckableWithDescListItem::class.java::isInstance,
                { parent: ViewGroup -> CoreCheckableWithDescListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
                { ViewBindingListItemDelegate.ViewHolder(it) },
                { item: BaseListItem, holder, _ ->
                    item as CheckableWithDescListItem<T>

                    val viewBinding = holder.viewBinding as CoreCheckableWithDescListItemBinding

                    // Title
                    viewBinding.tvTitle.text = item.title
                    // Same as the plain checkable row, plus a description line below the title.
                    viewBinding.tvDesc.text = item.desc

                    // Image
                    viewBinding.ivIcon.loadImage(item.iconSrc, item.iconPlaceholderRes, item.iconBg)

                    // Click
                    viewBinding.root.setOnClickListener {
                        onItemClickListener.invoke(item.item)
                    }

                    Timber.i("checkable item: ${item.item}")

                    viewBinding.ivCheck.setImageResource(
                        if (item.isChecked) {
                            R.drawable.core_checkable_active
                        } else {
                            R.drawable.core_checkable_inactive
                        }
                    )
                }
            ),
            ViewBindingListItemDelegate(
                SearchDescListItem::class.java::isInstance,
                { parent: ViewGroup -> CoreDescListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
                { ViewBindingListItemDelegate.ViewHolder(it) },
                { item: BaseListItem, holder, _ ->
                    item as SearchDescListItem<T>

                    val viewBinding = holder.viewBinding as CoreDescListItemBinding

                    // Title
                    viewBinding.tvTitle.text = item.title

                    // This layout has a description but no arrow or check mark.
                    viewBinding.tvDesc.text = item.desc

                    // Image
                    viewBinding.ivIcon.loadImage(item.iconSrc, item.iconPlaceholderRes, item.iconBg)

                    // Click
                    viewBinding.root.setOnClickListener {
                        // Clicks pass the wrapped payload, not the list item, to the listener.
                        onItemClickListener.invoke(item.item)
                    }
                }
            )
        )
    }
}
