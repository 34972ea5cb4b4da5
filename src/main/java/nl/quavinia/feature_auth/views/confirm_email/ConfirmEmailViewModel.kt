package nl.quavinia.feature_auth.views.confirm_email

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConfirmEmailViewModel : ViewModel() {
    private var hasSetupFinished = false

    private var _uiState = MutableStateFlow(UIState())
    val uiState = _uiState.asStateFlow()

    // Only the first initial state is applied; later calls are ignored
    fun setup(
        initState: UIState
    ) {
        // Stops a later call, such as one from a recreated fragment with empty callbacks, from
        // replacing the stored ones.
        if (hasSetupFinished) return
        _uiState.value = initState
        hasSetupFinished = true
    }
}
