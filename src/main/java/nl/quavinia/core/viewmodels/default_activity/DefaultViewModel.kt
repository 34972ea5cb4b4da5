/*
 * Carries UI requests to the hosting activity. Toolbar visibility goes through LiveData, while
 * nav-item selection and sheet requests are one-off events on a shared flow with no replay. Each
 * emit suspends in the view model scope until collectors take it, and it is dropped if none is
 * subscribed.
 */
package nl.quavinia.core.viewmodels.default_activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.quavinia.core.compose.bottom_sheets.BaseComposeSheetFragment
import nl.quavinia.core.sheets.BaseSheetFragment

class DefaultViewModel : ViewModel() {
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    val showToolbar = MutableLiveData(true)

    /**
     * postValue lets these be called from any thread, and the value is set on the main thread
     * later.
     */
    fun showNavBar() = showToolbar.postValue(true)
    fun hideNavBar() = showToolbar.postValue(false)

    fun setSelectedBottomNavItem(destinationId: Int) {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.SelectBottomNavItem(destinationId))
        }
    }

    fun showSheet(sheetFragment: BaseSheetFragment, container: Int? = null) {
        viewModelScope.launch {
            // A sheet asked for while the activity starts waits for the activity's collector.
            _uiEvents.subscriptionCount.first { it > 0 }
            _uiEvents.emit(UIEvent.OpenSheetFragment(sheetFragment, container))
        }
    }

    fun showComposeSheet(
        sheetFragment: BaseComposeSheetFragment,
        container: Int? = null,
    ) {
        // Unlike showSheet, this does not wait for a collector, so a request made before
        // collection starts is lost.
        viewModelScope.launch {
            _uiEvents.emit(
                UIEvent.OpenComposeSheetFragment(sheetFragment, container),
            )
        }
    }

    fun dismissSheet() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.CloseSheetFragment)
        }
    }
}
