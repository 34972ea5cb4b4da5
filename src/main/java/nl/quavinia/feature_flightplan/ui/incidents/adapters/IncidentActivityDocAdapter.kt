/*
 * Shows an incident's activity documents as a RecyclerView list in which each row shows a
 * document's name and, when tapped, hands back that document and its follow-up id.
 * AsyncListDifferDelegationAdapter compares old and new lists off the main thread using the
 * companion's callback. That callback leaves identity and content checks to each BaseListItem. A
 * single delegate picks out IncidentActivityDocListItem rows, inflates their binding and binds the
 * name and click handler.
 */
package nl.quavinia.feature_flightplan.ui.incidents.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.adapterdelegates.ViewBindingListItemDelegate
import nl.quavinia.core.adapterdelegates.addDelegates
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.feature_flightplan.databinding.FlightplanIncidentActivityDocItemBinding
import nl.quavinia.feature_flightplan.ui.incidents.model.activity.IncidentActivityDocListItem

class IncidentActivityDocAdapter(
    onDocClicked: (document: QuaviniaDocument, followUpId: String?) -> Unit,
) : AsyncListDifferDelegationAdapter<BaseListItem>(diffCallback) {

    init {

        // Starts the differ with an empty list, so the adapter reports zero rows until real items
        // are submitted.
        setItems(emptyList())

        delegatesManager.addDelegates(
            ViewBindingListItemDelegate(
                { item: Any -> IncidentActivityDocListItem::class.java.isInstance(item) },
                { parent: ViewGroup ->
                    FlightplanIncidentActivityDocItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                },
                { binding -> ViewBindingListItemDelegate.ViewHolder(binding) },
                { item: BaseListItem, holder, _ ->
                    with((holder.viewBinding as FlightplanIncidentActivityDocItemBinding)) {
                        // The cast holds because the first lambda sends only
                        // IncidentActivityDocListItem instances to this delegate.
                        val itemData = item as IncidentActivityDocListItem
                        tvFileName.text = itemData.document.name

                        // The listener is set again on every bind, so a recycled holder calls back
                        // with the item it now shows rather than an earlier one.
                        tvFileName.setOnClickListener {
                            onDocClicked(itemData.document, itemData.followUpId)
                        }
                    }
                }
            )
        )
    }


    companion object {
        /**
         * Lives in the companion so it already exists when the superclass constructor receives it.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseListItem>() {
            override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areSame(newItem)
            }

            override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean {
                return oldItem.areContentsTheSame(newItem)
            }
        }
    }
}
