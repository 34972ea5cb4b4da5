/*
 * Renders a mixed list of mission rows, date header rows and an upgrade row in a RecyclerView.
 * Items are submitted as BaseListItem lists and diffed by the async list differ, which leaves
 * identity and content checks to the items themselves. Three view-binding delegates are registered
 * once in init. Each is picked by an isInstance check on the item class, then inflates its own
 * layout and binds its fields and click handlers. Mission taps go back to the caller through the
 * constructor's listener, while the upgrade row calls lambdas carried on its item.
 */
package nl.quavinia.feature_flightplan.ui.missions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.jay.widget.StickyHeaders
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.core.utils.DateUtils
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.feature_flightplan.databinding.MissionsDateListItemBinding
import nl.quavinia.feature_flightplan.databinding.MissionsListItemBinding
import nl.quavinia.feature_flightplan.databinding.MissionsUpgradeListItemBinding
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsDateListItem
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsListItem
import nl.quavinia.feature_flightplan.ui.missions.model.MissionsUpgradeListItem

/**
 * The listener is captured by the mission delegate's bind lambda and receives the flight of the
 * tapped row.
 */
class MissionsAdapter(
    onItemClickListener: (QuaviniaFlight) -> Unit
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback), StickyHeaders {

    companion object {
        /**
         * Each BaseListItem subclass decides what counts as the same row and the same content, so
         * a wrong areSame makes a changed row appear as a removal plus an insertion.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {

            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem) =
                oldItem.areSame(newItem)

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem) =
                oldItem.areContentsTheSame(newItem)
        }
    }

    // Date rows stay pinned at the top while their missions scroll by
    override fun isStickyHeader(position: Int): Boolean {
        // Positions past the end, such as position 5 in a 5-item list, return false instead of
        // throwing.
        return position < items.size && items[position] is MissionsDateListItem
    }

    init {
        // Submits an empty list so the adapter starts with zero rows until real data arrives.
        setItems(emptyList())

        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                MissionsListItem::class.java::isInstance,
                { parent: ViewGroup ->
                    MissionsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                { viewBinding: ViewBinding -> ViewBindingListItemDelegate.ViewHolder(viewBinding) },
                { baseItem: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, _: List<*> ->
                    val item = baseItem as MissionsListItem
                    // The cast holds because this delegate is only chosen for MissionsListItem,
                    // and its holder was built from MissionsListItemBinding.
                    val binding = holder.viewBinding as MissionsListItemBinding
                    binding.tvName.text = item.flight.name
                    binding.tvTime.text = DateUtils.toTimeString(item.flight.startTime)
                    // imageId is nullable, so null is passed as an empty string together with the
                    // core profile icon and oval background drawables.
                    binding.ivIcon.loadImage(
                        item.flight.imageId ?: "",
                        R.drawable.core_ic_profile,
                        R.drawable.core_bg_avatar_oval,
                    )

                    // The status indicator is tinted per item rather than using a separate
                    // drawable per status.
                    binding.ivStatus.setColorFilter(item.statusColor)

                    // The listener is set again on every bind, so a recycled holder reports the
                    // flight it shows now, not the one it first held.
                    binding.root.setOnClickListener {
                        onItemClickListener.invoke(item.flight)
                    }
                }
            ),
            ViewBindingListItemDelegate(
                MissionsDateListItem::class.java::isInstance,
                { parent: ViewGroup ->
                    MissionsDateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                { viewBinding: ViewBinding -> ViewBindingListItemDelegate.ViewHolder(viewBinding) },
                { baseItem: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, _: List<*> ->
                    val item = baseItem as MissionsDateListItem
                    val binding = holder.viewBinding as MissionsDateListItemBinding
                    binding.tvDate.text = item.title
                    // Header text colour comes from the item, so different dates can be styled
                    // differently.
                    binding.tvDate.setTextColor(item.textColor)
                }
            ),
            ViewBindingListItemDelegate(
                MissionsUpgradeListItem::class.java::isInstance,
                { parent: ViewGroup ->
                    MissionsUpgradeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                },
                { viewBinding: ViewBinding -> ViewBindingListItemDelegate.ViewHolder(viewBinding) },
                { baseItem: BaseListItem, holder: ViewBindingListItemDelegate.ViewHolder<*>, _: List<*> ->
                    val item = baseItem as MissionsUpgradeListItem
                    val binding = holder.viewBinding as MissionsUpgradeListItemBinding
                    // Taps are forwarded to callbacks on the item, and each rebind replaces the
                    // previous handlers.
                    binding.btnPlans.setOnClickListener { item.onPlansClick() }
                    binding.btnUpgrade.setOnClickListener { item.onUpgradeClick() }
                }
            )
        )
    }
}
