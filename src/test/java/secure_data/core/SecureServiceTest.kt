/*
 * Exercises secure mode two ways. The first test follows the user: with the secure preference on,
 * the connect screen opened by deep link asks for VPN consent, granting it starts SecureService,
 * and stopSecure() on that screen stops it. The other tests point a SecureThread at a loopback DNS
 * server, use reflection to feed its private handleDnsRequest a DNS query packet built with pcap4j
 * and dnsjava, and parse the IPv4 packet it writes to a temp file. A blocked host must get the
 * local host's address and another host the loopback server's answer, and an ignored query must
 * free its worker.
 */
package secure_data.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.LinkProperties
import android.net.wifi.WifiManager
import nl.quavinia.R
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.SecurePrefsKeys
import nl.quavinia.dji.ui.connect.ConnectFragment
import nl.quavinia.testing.AppTest
import nl.quavinia.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.pcap4j.packet.IpV4Packet
import org.pcap4j.packet.IpV4Rfc791Tos
import org.pcap4j.packet.UdpPacket
import org.pcap4j.packet.UnknownPacket
import org.pcap4j.packet.namednumber.IpNumber
import org.pcap4j.packet.namednumber.IpVersion
import org.pcap4j.packet.namednumber.UdpPort
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.xbill.DNS.ARecord
import org.xbill.DNS.DClass
import org.xbill.DNS.Flags
import org.xbill.DNS.Message
import org.xbill.DNS.Name
import org.xbill.DNS.Record
import org.xbill.DNS.Section
import org.xbill.DNS.Type
import java.io.File
import java.io.FileOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread

/** Secure mode: the DNS-filtering tunnel service and its packet handling. */
class SecureServiceTest : AppTest() {
    @Test
    fun startsFromPrepareSecureAndStopsOnStop() {
        app
        TestApp.signIn()
        shadowOf(app.getSystemService(WifiManager::class.java)).setDhcpInfo(DhcpInfo())
        TestApp.koin<QuaviNiaSharedPrefs>().setValue(QuaviNiaPreferenceFile.SECURE_PREFS, SecurePrefsKeys.IsEnabled, true)
        val activity = TestApp.launchMain()
        // The connect screen calls prepareSecure() when secure mode is on; the user grants the VPN consent.
        TestApp.navController(activity).navigateWithDeeplink(
            activity.getString(R.string.djiConnect_deeplink).replace("{workflow}", "Cockpit")
        )
        TestApp.idle()
        // The VPN consent is started for a result, and no service may start before the user
        // answers it.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertNull(shadowOf(app).nextStartedService)
        // Replaying RESULT_OK to the asking activity stands for the user granting consent, which
        // is what starts the service.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        TestApp.idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(SecureService::class.java.name, started.component!!.className)

        // The recorded start does not run by itself: the test builds the service from that intent
        // and runs create and onStartCommand with flags 0 and start id 1, after which the static
        // status reads RUNNING.
        val controller = Robolectric.buildService(SecureService::class.java, started).create().startCommand(0, 1)
        assertEquals(SecureService.Status.RUNNING, SecureService.status)

        (TestApp.currentFragment(activity) as ConnectFragment).stopSecure()
        TestApp.idle()
        assertEquals(SecureService.Status.STOPPED, SecureService.status)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun blocksDroneMakerHostsAndForwardsOthersToTheNetworksDns() {
        val context: Context = app
        // The active network's DNS server: a resolver on this machine answering every A query with 10.9.8.7.
        val upstream = DatagramSocket(InetSocketAddress("127.0.0.2", 53))
        // The resolver answers one query only. It marks the request as a response with the QR flag
        // and adds a 60-second A record of 10.9.8.7. If the blocked host's query were forwarded,
        // that single answer would go to it, and the example.org query would get none.
        val resolver = thread {
            val buf = ByteArray(512)
            val p = DatagramPacket(buf, buf.size)
            upstream.receive(p)
            val reply = Message(buf.copyOf(p.length))
            reply.header.setFlag(Flags.QR.toInt())
            reply.addRecord(ARecord(reply.question.name, DClass.IN, 60, InetAddress.getByName("10.9.8.7")), Section.ANSWER)
            val out = reply.toWire()
            upstream.send(DatagramPacket(out, out.size, p.socketAddress))
        }
        val secureThread = threadUsingDns(context, "127.0.0.2")
        val blocked = answer(secureThread, "api.dji.com")
        // The blocked host gets this machine's own address, which the upstream resolver never
        // returns.
        assertEquals(Inet4Address.getLocalHost(), (blocked.getSection(Section.ANSWER)[0] as ARecord).address)

        val forwarded = answer(secureThread, "example.org")
        // Waits up to two seconds for the resolver; closing the socket afterwards ends a receive
        // that never got a query.
        resolver.join(2000)
        upstream.close()
        assertEquals(InetAddress.getByName("10.9.8.7"), (forwarded.getSection(Section.ANSWER)[0] as ARecord).address)
    }

    /** A tunnel thread that has read [dns] as the active network's DNS server. */
    private fun threadUsingDns(context: Context, dns: String): SecureThread {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val link = LinkProperties()
        // A system-only setter: the network's DNS setting as the host's network stack writes it.
        LinkProperties::class.java.getMethod("addDnsServer", InetAddress::class.java).invoke(link, InetAddress.getByName(dns))
        // Ties the DNS server to the active network, so a lookup of that network's link properties
        // through this ConnectivityManager yields it.
        shadowOf(cm).setLinkProperties(cm.activeNetwork, link)

        val secureThread = SecureThread(Robolectric.setupService(SecureService::class.java), context)
        // configure() reads the network's DNS server first; the host's VPN builder then fails (Robolectric's
        // framework lacks the libcore call behind addAddress), which leaves no tunnel but the server read.
        try { call(secureThread, "configure") } catch (noTunnelOnThisHost: Throwable) {}
        return secureThread
    }

    private fun call(target: Any, name: String, vararg args: Any): Any? {
        // Matches by name only, among the class's own declared methods, so the named method must
        // not be overloaded and args must fit its parameters.
        val method = target.javaClass.declaredMethods.first { it.name == name }
        method.isAccessible = true
        // Unwrapping InvocationTargetException rethrows what the method itself threw, so callers
        // and test reports see the real cause.
        return try { method.invoke(target, *args) } catch (e: java.lang.reflect.InvocationTargetException) { throw e.cause!! }
    }

    /** A query the network's DNS server never answers frees its worker. */
    @Test
    fun aQueryTheServerNeverAnswersEndsItsWorker() {
        val silent = DatagramSocket(InetSocketAddress("127.0.0.3", 53))
        val secureThread = threadUsingDns(app, "127.0.0.3")
        // This is a daemon thread, so a worker still waiting on the silent server cannot keep the
        // test JVM alive.
        val worker = thread(isDaemon = true) {
            call(secureThread, "handleDnsRequest", query("example.org"), DatagramSocket(), FileOutputStream(File.createTempFile("tunnel", ".bin")))
        }
        // The worker must finish within 15 seconds, so handleDnsRequest has to stop waiting on the
        // unanswered query before then.
        worker.join(15_000)
        silent.close()
        assertFalse(worker.isAlive)
    }

    /** One DNS query packet for [host], as the tunnel gives it. */
    private fun query(host: String): ByteArray {
        val app = InetAddress.getByName("192.0.2.1") as Inet4Address
        val dns = InetAddress.getByName("192.0.2.2") as Inet4Address
        val query = Message.newQuery(Record.newRecord(Name.fromString("$host."), Type.A, DClass.IN)).toWire()
        // UDP from port 40000 to port 53. The checksum covers a pseudo-header holding both IP
        // addresses, so srcAddr and dstAddr are set here as well.
        val udp = UdpPacket.Builder()
            .srcPort(UdpPort.getInstance(40000.toShort())).dstPort(UdpPort.DOMAIN)
            .srcAddr(app).dstAddr(dns)
            .payloadBuilder(UnknownPacket.Builder().rawData(query))
            .correctChecksumAtBuild(true).correctLengthAtBuild(true)
        return IpV4Packet.Builder()
            .version(IpVersion.IPV4).tos(IpV4Rfc791Tos.newInstance(0)).ttl(64).protocol(IpNumber.UDP)
            .srcAddr(app).dstAddr(dns).payloadBuilder(udp)
            .correctChecksumAtBuild(true).correctLengthAtBuild(true)
            .build().rawData
    }

    /** Hands one DNS query packet, as the tunnel gives it, to the thread and reads the packet it writes back. */
    private fun answer(secureThread: SecureThread, host: String): Message {
        val app = InetAddress.getByName("192.0.2.1") as Inet4Address
        val file = File.createTempFile("tunnel", ".bin")
        call(secureThread, "handleDnsRequest", query(host), DatagramSocket(), FileOutputStream(file))
        // The whole file is parsed as one IPv4 packet, so handleDnsRequest is expected to write
        // only its reply there.
        val reply = IpV4Packet.newPacket(file.readBytes(), 0, file.length().toInt())
        // The reply must swap the query's endpoints, going back to the querying address and,
        // below, to source port 40000.
        assertEquals(app, reply.header.dstAddr)
        val replyUdp = reply.payload as UdpPacket
        assertEquals(40000.toShort(), replyUdp.header.dstPort.value())
        return Message(replyUdp.payload.rawData)
    }
}
