/*
 * Shows flights the user can restore, each row with a name, a date and three buttons that pass
 * that row's flight and a target status back to the caller. RestoreFlightAdapter renders rows
 * through one view-binding delegate matched to RestoreFlightListItem.
 * AsyncListDifferDelegationAdapter diffs list updates in the background using the companion's
 * callback, which defers to BaseListItem's own comparisons.
 */
package nl.quavinia.feature_flightplan.ui.dialogs.restore_flight.adapter

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.feature_flightplan.databinding.FlightplanRestoreFlightListItemBinding

/**
 * onClick receives the row's flight with Aborted, Completed or InProgress, depending on which
 * button was tapped.
 */
class RestoreFlightAdapter(private val onClick: (QuaviniaFlight, QuaviniaFlightStatus) -> Unit) :
    AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {
        // Items start empty, and each later list is diffed against the one before it.
        items = emptyList()

        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                isForViewType = RestoreFlightListItem::class.java::isInstance,
                viewBindingProvider = { parent ->
                    FlightplanRestoreFlightListItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item: BaseListItem, holder, _ ->
                    val binding = (holder.viewBinding as FlightplanRestoreFlightListItemBinding)
                    val flightItem = item as RestoreFlightListItem

                    binding.apply {
                        tvName.text = flightItem.name
                        tvDate.text = flightItem.date

                        // The listeners are replaced on every bind, so a recycled row reports the
                        // flight it currently shows, not an earlier one.
                        btnAbort.setOnClickListener {
                            onClick(flightItem.flight, QuaviniaFlightStatus.Aborted)
                        }
                        btnComplete.setOnClickListener {
                            onClick(flightItem.flight, QuaviniaFlightStatus.Completed)
                        }
                        btnContinue.setOnClickListener {
                            onClick(flightItem.flight, QuaviniaFlightStatus.InProgress)
                        }
                    }
                },
            ),
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            // Each item decides its own identity and content equality; a matched pair is rebound
            // only when areContentsTheSame returns false.
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areSame(newItem)

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
                oldItem.areContentsTheSame(newItem)
        }
    }

}
