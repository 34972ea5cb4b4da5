/*
 * Stores the sheet's dismiss callback; it does nothing until setup runs.
 */
package nl.quavinia.feature_auth.views.update_app

import androidx.lifecycle.ViewModel

class UpdateAppViewModel : ViewModel() {

    var dismissCallback: () -> Unit = {}
        private set

    private var hasSetupFinished = false

    fun setup(initDismissCallback: () -> Unit) {
        // Only the first call sets the callback; later ones are ignored.
        if (hasSetupFinished) return

        dismissCallback = initDismissCallback
        hasSetupFinished = true
    }
}
