/*
 * Holds the state and one-off events for a subscription dialog. On creation it fills the state
 * with one feature row per string resource, and both click handlers send the same dismiss event.
 * State lives in a StateFlow, so a new collector always gets the latest list. Events go through a
 * SharedFlow with no replay, so an event sent while nothing collects is lost.
 */
package nl.quavinia.core.custom_views.dialogs.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.quavinia.core.R
import nl.quavinia.core.adapterdelegates.BaseListItem
import nl.quavinia.core.custom_views.dialogs.subscription.adapter.SubscriptionFeatureListItem
import nl.quavinia.core.resourceprovider.ResourceProvider

class SubscriptionViewModel(
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Starts empty, and the init block replaces the items before the constructor returns.
     */
    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, each event reaches only the collectors active when it is emitted.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    init {
        _uiState.update {
            it.copy(items = mockFeatures())
        }
    }

    fun onContactClick() {
        emitEvent(UIEvent.Dismiss)
    }

    fun onCloseClick() {
        emitEvent(UIEvent.Dismiss)
    }

    /**
     * Maps each resource id in list order to a row titled with its resolved string, so the three
     * ids give three rows.
     */
    private fun mockFeatures(): List<BaseListItem> {
        return featuresResIdList.map {
            SubscriptionFeatureListItem(title = resourceProvider.getString(it))
        }
    }

    /**
     * Emit runs in a coroutine tied to the ViewModel because it may suspend until collectors take
     * the event; it is cancelled when the ViewModel is cleared.
     */
    private fun emitEvent(event: UIEvent) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    /**
     * The order of this list is the order of the rows.
     */
    private companion object {
        val featuresResIdList = listOf(
            R.string.core_subscription_dialog_item_streaming,
            R.string.core_subscription_dialog_item_secure,
            R.string.core_subscription_dialog_item_planning
        )
    }

}
