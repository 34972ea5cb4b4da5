/*
 * Runs a VPN service whose tunnel work is done by one SecureThread, and drives that thread from
 * lifecycle callbacks and broadcasts. A start command sets STARTING, restarts the thread and
 * registers for system connectivity changes. Losing connectivity stops the thread, regaining it
 * restarts it, and changes of VPN networks are ignored. A local STOP broadcast, a system revoke
 * and destruction all end in stopVpn, which stops the thread, drops the connectivity receiver and
 * stops the service. The status in the companion is shared and is written both here and by
 * SecureThread.
 */
package secure_data.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Handler
import android.os.Message
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import timber.log.Timber

class SecureService: VpnService(), Handler.Callback {

    enum class Status {
        STARTING,
        RUNNING,
        STOPPING,
        STOPPED,
        RECONNECTING,
        RECONNECTING_NETWORK_ERROR,
        WAITING_FOR_NETWORK
    }

    enum class SecureMessage {
        ConnectivityChanged
    }

    /**
     * One thread object is reused across restarts; stopThread and startThread replace only the
     * worker thread inside it.
     */
    private var vpnThread = SecureThread(this, this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("Secure:: Start command")
        startVpn()
        registerReceiver(connectivityChangedReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand and so startVpn again.
        return START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        LocalBroadcastManager.getInstance(this).registerReceiver(stopBr, IntentFilter(STOP_MESSAGE))
    }

    override fun onRevoke() {
        stopVpn()
        super.onRevoke()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stopBr)
        super.onDestroy()
        stopVpn()
    }

    private val connectivityChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onConnectivityChanged(intent)
        }
    }

    private val stopBr = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (STOP_MESSAGE == intent.action) {
                Timber.i("Secure: Stopping")
                // Going through onRevoke makes a local STOP tear down the same way as a system
                // revoke.
                onRevoke()
            }
        }
    }

    override fun handleMessage(message: Message): Boolean {
        return true
    }

    companion object {
        const val VPN_PERMISSION_REQUEST_CODE = 666
        const val MIN_RETRY_TIME = 5
        const val MAX_RETRY_TIME = 2 * 60
        const val STOP_MESSAGE = "STOP"
        private const val TAG = "SecureService:: "
        /**
         * Shared by every instance and also written by SecureThread, so after a restart it reads
         * RUNNING whatever value was set just before.
         */
        var status: Status = Status.STOPPED
    }

    private fun startVpn() {
        log("Stopping VPN service")
        status = Status.STARTING
        restartVpn()
    }

    private fun restartVpn() {
        log("Restarting VPN service")
        vpnThread.stopThread()
        vpnThread.startThread()
    }

    private fun stopVpn() {
        log("Stopping VPN service")
        vpnThread.stopThread()
        try {
            unregisterReceiver(connectivityChangedReceiver)
        } catch (e: IllegalArgumentException) {}  // Ignore
        status = Status.STOPPED
        stopSelf()
    }

    private fun waitForNetwork() {
        status = Status.WAITING_FOR_NETWORK
        // The connectivity receiver stays registered, so a later broadcast that reports
        // connectivity restarts the thread.
        vpnThread.stopThread()
    }

    private fun onConnectivityChanged(intent: Intent) {
        val type = intent.getIntExtra("networkType", 0)
        if (type == ConnectivityManager.TYPE_VPN) {
            // Ignore connectivity changes of VPN networks
            return
        }
        if (intent.getBooleanExtra("noConnectivity", false)) {
            log("No internet connection")
            waitForNetwork()
        } else {
            status = Status.RECONNECTING
            restartVpn()
        }
    }

    private fun log(text: String) {
        Timber.i("SecureService:: $text")
    }

}
