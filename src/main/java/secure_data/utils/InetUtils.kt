package secure_data.utils

import android.content.Context
import android.net.ConnectivityManager
import java.net.InetAddress

object InetUtils {

    /**
     * The first DNS server of the active network, which the tunnel forwards queries to; null when there is
     * no active network or it names none.
     */
    fun getDnsServers(context: Context): InetAddress? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return null
        return connectivityManager.getLinkProperties(network)?.dnsServers?.firstOrNull()
    }
}
