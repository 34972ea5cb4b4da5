/*
 * Shows an incident's activity as a timeline list that mixes follow-up cards and status-update
 * rows. Lists are diffed off the main thread by AsyncListDifferDelegationAdapter, using the items'
 * own identity and content checks. A changed follow-up is handed over as a change payload, so its
 * row is refreshed without replacing its nested document list. Each follow-up row owns an
 * IncidentActivityDocAdapter filled from that follow-up's documents. Both row types paint a
 * timeline node and hide the connector line under the last entry.
 */
package nl.quavinia.feature_flightplan.ui.incidents.adapters

import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.missions.QuaviniaIncidentFollowUp
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.databinding.FlightplanIncidentActivityFollowUpItemBinding
import nl.quavinia.feature_flightplan.databinding.FlightplanIncidentActivityStatusItemBinding
import nl.quavinia.feature_flightplan.ui.incidents.model.activity.IncidentActivityDocListItem
import nl.quavinia.feature_flightplan.ui.incidents.model.activity.IncidentFollowupListItem
import nl.quavinia.feature_flightplan.ui.incidents.model.activity.IncidentStatusUpdateListItem

class IncidentActivityAdapter(
    onLongPressFollowUp: (QuaviniaIncidentFollowUp) -> Unit,
    onFollowUpDocClicked: (QuaviniaDocument, String?) -> Unit
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    companion object {
        /**
         * Kept in the companion because it must exist before the superclass constructor runs,
         * where it is passed as the diff callback.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {

            override fun areItemsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ): Boolean {
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: BaseListItem,
                newItem: BaseListItem
            ): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }

            // Called only for pairs that are the same item but whose contents differ. When both
            // are follow-ups with unequal followUp values, the new followUp becomes the payload,
            // so onBind sees a non-empty payloads list. Any other case returns null, which means a
            // full rebind.
            override fun getChangePayload(oldItem: BaseListItem, newItem: BaseListItem): Any? =
                when {
                    oldItem is IncidentFollowupListItem
                            && newItem is IncidentFollowupListItem
                            && oldItem.followUp != newItem.followUp ->
                        newItem.followUp

                    else -> null
                }
        }
    }

    /**
     * Mutable so the setters below can replace the callbacks after construction. The document
     * callback is copied into each new IncidentActivityDocAdapter at full-bind time, so a
     * replacement only reaches rows that are fully bound later.
     */
    private var onFollowUpDocClicked = onFollowUpDocClicked
    private var onLongPressFollowUp = onLongPressFollowUp

    fun setOnFollowUpDocClicked(onDocClicked: (doc: QuaviniaDocument, incidentId: String?) -> Unit) {
        onFollowUpDocClicked = onDocClicked
    }

    fun setOnLongPressFollowUpListener(onLongPressFollowUp: (QuaviniaIncidentFollowUp) -> Unit) {
        this.onLongPressFollowUp = onLongPressFollowUp
    }

    init {
        // Starts with an empty list before the delegates are registered.
        setItems(emptyList())
        delegatesManager.addDelegates(
            ViewBindingListItemDelegate<IncidentFollowupListItem, FlightplanIncidentActivityFollowUpItemBinding,
                ViewBindingListItemDelegate.ViewHolder<FlightplanIncidentActivityFollowUpItemBinding>>(
                isForViewType = IncidentFollowupListItem::class.java::isInstance,
                viewBindingProvider = { parent ->
                    FlightplanIncidentActivityFollowUpItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, holder, payloads ->
                    holder.viewBinding.run {
                        tvFollowUp.text = item.followUp.description

                        // A fresh documents adapter is only set on a full bind, not on payload updates
                        if (payloads.isEmpty()) {
                            rvDocuments.adapter = IncidentActivityDocAdapter(onFollowUpDocClicked)
                        }

                        // Runs on full binds and payload binds alike. The cast depends on an
                        // earlier full bind having installed the IncidentActivityDocAdapter. Each
                        // document item carries the follow-up id, which the click callback
                        // receives as its second argument.
                        with(item.followUp) {
                            (rvDocuments.adapter as IncidentActivityDocAdapter).setItems(
                                documents.map {
                                    IncidentActivityDocListItem(document = it, followUpId = id)
                                }
                            )
                        }

                        // An empty documents list hides the nested list instead of leaving a blank
                        // area.
                        rvDocuments.isVisible = item.followUp.documents.isNotEmpty()

                        tvActivityFollowUpStatusTitle.text = item.header

                        lTimeline.vTimelineNode
                            .setBackgroundResource(R.drawable.timeline_node_gray_bg)

                        // Finds the item by a linear indexOf over the current list and compares
                        // the index with the last position. With three items, only the one at
                        // index 2 hides its lower line.
                        lTimeline.vLineBelow.isInvisible = items.indexOf(item) == itemCount - 1

                        // Reads the field each time the card is long-pressed, so a listener set
                        // through setOnLongPressFollowUpListener takes effect at once. Returning
                        // true consumes the long click.
                        cvFollowUp.setOnLongClickListener {
                            onLongPressFollowUp.invoke(item.followUp)
                            true
                        }
                    }
                }
            ),
            ViewBindingListItemDelegate<IncidentStatusUpdateListItem, FlightplanIncidentActivityStatusItemBinding,
                ViewBindingListItemDelegate.ViewHolder<FlightplanIncidentActivityStatusItemBinding>>(
                isForViewType = IncidentStatusUpdateListItem::class.java::isInstance,
                viewBindingProvider = { parent ->
                    FlightplanIncidentActivityStatusItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                viewHolderProvider = { ViewBindingListItemDelegate.ViewHolder(it) },
                onBind = { item, holder, _ ->
                    holder.viewBinding.run {
                        // Status rows ignore payloads, because getChangePayload returns null for
                        // them, so every update is a full bind.
                        tvActivityStatusItem.text = item.statusUpdate

                        lTimeline.vTimelineNode
                            .setBackgroundResource(R.drawable.timeline_node_yellow_bg)

                        // The same last-item check as for follow-ups, so the line stops at the
                        // final entry whichever row type it is.
                        lTimeline.vLineBelow.isInvisible = items.indexOf(item) == itemCount - 1
                    }
                }
            )
        )
    }
}
