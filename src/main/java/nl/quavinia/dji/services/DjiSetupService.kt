/*
 * Initializes the DJI SDK and registers the app, then hands off to the drone service. setup starts
 * SDK init with this object as the callback. Once init reports INITIALIZE_COMPLETE and the app is
 * not yet registered, registerApp is called, and a successful registration starts the drone
 * service's state listening. Progress messages go to the log and to debugData.
 */
package nl.quavinia.dji.services

import android.content.Context
import androidx.lifecycle.MutableLiveData
import dji.v5.common.error.IDJIError
import dji.v5.common.register.DJISDKInitEvent
import dji.v5.manager.SDKManager
import dji.v5.manager.interfaces.SDKManagerCallback
import nl.quavinia.dji.services.drone.DjiDroneService
import timber.log.Timber

class DjiSetupService(private val djiDroneService: DjiDroneService) : SDKManagerCallback {
    val debugData = MutableLiveData("")

    override fun onRegisterSuccess() {
        log("Register Success")
        djiDroneService.listenForState()
    }

    /**
     * Failures and product changes are ignored, so a failed registration is not retried here.
     */
    override fun onRegisterFailure(error: IDJIError) {}
    override fun onProductDisconnect(productId: Int) {}
    override fun onProductConnect(productId: Int) {}
    override fun onProductChanged(productId: Int) {}

    override fun onInitProcess(event: DJISDKInitEvent, totalProcess: Int) {
        if (event == DJISDKInitEvent.INITIALIZE_COMPLETE && !SDKManager.getInstance().isRegistered) {
            log("Register application")
            SDKManager.getInstance().registerApp()
        }
    }

    override fun onDatabaseDownloadProgress(current: Long, total: Long) {
        log("Database download: $current from $total")
    }

    fun setup(context: Context) {
        SDKManager.getInstance().init(context, this)
    }

    private fun log(text: String) {
        Timber.v("DJIv5 Setup: $text")
        // postValue can be called from any thread; when several posts arrive before the main
        // thread runs, observers see only the last one.
        debugData.postValue(text)
    }
}
