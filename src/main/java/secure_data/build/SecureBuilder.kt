/*
 * Fills a VpnService.Builder so that DNS traffic goes through the tunnel. It picks an interface
 * subnet, then gives each upstream IPv4 resolver its own address in that subnet, registered as a
 * DNS server and as a /32 route. The resolvers are two public ones followed by those of the active
 * network. configure is the entry point: getDnsServers collects the network's resolvers and
 * addNewDnsServer assigns the addresses. upstreamDnsServers is reset on each configure, and its
 * size sets the next host number, so list order matches address order.
 */
package secure_data.build

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkInfo
import android.net.VpnService.Builder
import android.os.Build
import android.system.OsConstants
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import timber.log.Timber

class SecureBuilder {
    private companion object {
        const val TAG: String = "SecureBuilder:: "

        // iana special address ranges not routed on the internet
        val TEST_NET_PREFIX_LIST: List<String> = listOf(
            "192.0.2", /* Test-Net 1 */
            "198.51.100", /* Test-Net 2 */
            "203.0.113" /* Test-Net 3 */
        )

        /**
         * The interface takes x.x.x.1/24, which leaves .2 upward free for mapped resolver
         * addresses in the same subnet.
         */
        const val TEST_NET_PREFIX_LENGTH: Int = 24

        const val TEST_NET_POSTFIX: String = ".1"

        const val DEFAULT_PREFIX_LENGTH: Int = 24

        const val DEFAULT_ADDRESS: String = "192.168.50.1"

        val CLOUDFLARE_DNS: List<String> = listOf(
            "1.1.1.1", "1.0.0.1"
        )
    }

    /**
     * Real resolvers in the order they were added; entry i (counting from 0) is reached through
     * host number i+2 of the chosen subnet.
     */
    private val upstreamDnsServers: MutableList<InetAddress> =
        mutableListOf()

    /**
     * Resolving the literal resolver addresses can throw this exception.
     */
    @Throws(UnknownHostException::class)
    fun configure(context: Context, builder: Builder): Builder {
        log("Configuring secure service")

        val dnsServerList: List<InetAddress> =
            getDnsServers(context)
        log("Received dns servers: $dnsServerList")
        var newDnsRouteFormat: String = ""

        // The first test-net prefix the builder accepts wins; a rejected address throws
        // IllegalArgumentException, and the loop moves on to the next prefix.
        for (prefix in TEST_NET_PREFIX_LIST) {
            try {
                builder.addAddress(prefix + TEST_NET_POSTFIX, TEST_NET_PREFIX_LENGTH)
                // For example, prefix 192.0.2 gives the format "192.0.2.%d", which is later filled
                // with a host number.
                newDnsRouteFormat = "$prefix.%d"
                break // Successfully added, no need to continue checking
            } catch (exception: IllegalArgumentException) {
                // Continue to the next prefix
            }
        }

        if (newDnsRouteFormat.isEmpty()) {
            log("Cannot use test prefixes, using DNS servers")
            // Fall back to the default address and prefix length
            builder.addAddress(DEFAULT_ADDRESS, DEFAULT_PREFIX_LENGTH)
            // This gives "192.168.50.%d", the same shape as the test-net formats.
            newDnsRouteFormat = DEFAULT_ADDRESS.substringBeforeLast('.') + ".%d"
        }

        // Cleared so that a repeated configure numbers addresses from .2 again instead of
        // continuing the old count.
        upstreamDnsServers.clear()
        for (name in CLOUDFLARE_DNS) {
            val server: InetAddress = InetAddress.getByName(name)
            addNewDnsServer(builder, newDnsRouteFormat, server)
        }

        // Network resolvers come after the public ones; a duplicate of a public resolver still
        // gets its own address.
        for (address in dnsServerList) {
            addNewDnsServer(builder, newDnsRouteFormat, address)
        }

        // Allowing both families lets traffic of a family with no tunnel route pass outside the
        // tunnel instead of being blocked.
        builder.setBlocking(true)
        builder.allowBypass()
        builder.allowFamily(OsConstants.AF_INET)
        builder.allowFamily(OsConstants.AF_INET6)

        // setMetered exists only from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.setMetered(false)
        }
        return builder
    }

    private fun getDnsServers(context: Context): List<InetAddress> {
        val dnsServers: MutableSet<InetAddress> = mutableSetOf()

        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // With no active network there are no resolvers to copy; configure still adds the public
        // ones.
        if (activeNetworkInfo == null) {
            return emptyList()
        }

        val networkList: Array<Network> = connectivityManager.allNetworks
        for (net in networkList) {
            val netInfo: NetworkInfo? = connectivityManager.getNetworkInfo(net)
            // Only connected networks with the same type and subtype as the active one are read.
            if (netInfo == null || !netInfo.isConnected ||
                netInfo.getType() != activeNetworkInfo.type ||
                netInfo.getSubtype() != activeNetworkInfo.subtype
            ) {
                continue
            }
            val linkProperties: LinkProperties? = connectivityManager.getLinkProperties(net)
            val dnsServers2: List<InetAddress> =
                linkProperties?.dnsServers ?: emptyList()
            for (address in dnsServers2) {
                dnsServers.add(address)
            }
        }
        // The set drops resolvers that more than one network reports.
        return dnsServers.toList()
    }

    private fun addNewDnsServer(builder: Builder, format: String, address: InetAddress) {
        // Non-IPv4 resolvers are skipped, since the mapped addresses are built from an IPv4
        // format.
        if (address !is Inet4Address) {
            return
        }
        upstreamDnsServers.add(address)
        val fakeDns: String = String.format(format, upstreamDnsServers.size + 1)

        log("Adding new DNS: $address with route: $fakeDns")
        builder.addDnsServer(fakeDns)
        // Destination prefix length is 32 to route only this one ip through VPN
        builder.addRoute(fakeDns, 32)
    }

    private fun log(text: String) {
        Timber.i("$TAG$text")
    }
}
