/*
 * Filters DNS traffic inside the VPN tunnel: a background thread reads IPv4 packets from the
 * tunnel and hands each one to a pool worker that answers it. Questions whose name contains one of
 * a fixed set of host names get a locally built A-record answer unless allowBypass is set. All
 * other questions are forwarded over a protected UDP socket to the DNS server found at configure
 * time. Each answer is wrapped in a UDP/IPv4 packet with addresses and ports swapped and written
 * back into the tunnel. startThread and stopThread manage the worker thread and write
 * SecureService.status, while run retries a failed tunnel with growing delays.
 */
package secure_data.core

import android.content.Context
import android.net.VpnService
import android.os.ParcelFileDescriptor
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.FileOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.pcap4j.packet.IpV4Packet
import org.pcap4j.packet.UdpPacket
import org.pcap4j.packet.UnknownPacket
import org.xbill.DNS.ARecord
import org.xbill.DNS.Flags
import org.xbill.DNS.Message
import org.xbill.DNS.Section
import secure_data.build.SecureBuilder
import secure_data.utils.InetUtils
import secure_data.utils.SecureFileInputStream
import timber.log.Timber

class SecureThread(private val vpnService: VpnService, private val context: Context) : Runnable {

    companion object {
        /**
         * Read on every request by all instances; when true every question is forwarded, including
         * ones that would be blocked.
         */
        var allowBypass = false
    }

    private var thread: Thread? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var inputStream: SecureFileInputStream? = null
    private var dnsServer: InetAddress? = null
    /**
     * Matched as substrings, so any name that contains an entry is blocked, subdomains included.
     */
    private var blockedHosts = setOf("dji-services.com", "dji.com", "djicdn.com", "skypixel.com", "djiservice.org")
    private val secureBuilder = SecureBuilder();

    fun startThread() {
        SecureService.status = SecureService.Status.STARTING
        Timber.i("Starting Vpn Thread")
        thread = Thread(this, "Nimbus Secure Data")
        thread?.start()
        SecureService.status = SecureService.Status.RUNNING

    }

    fun stopThread() {
        SecureService.status = SecureService.Status.STOPPING
        thread?.interrupt()
        // A thread interrupt does not by itself end a blocking file read, so the stream is
        // interrupted too; join then waits at most 2000 ms for run to return.
        inputStream?.interrupt()
        thread?.join(2000)
        thread = null
        SecureService.status = SecureService.Status.STOPPED
    }

    override fun run() {
        try {
            // When runVpn returns, the loop ends. When it throws, the error is logged and retried
            // after delay seconds, which goes 5, 10, 20, 40, 80 and then stays at 160, because
            // doubling stops once it reaches 120 or more.
            var delay = SecureService.MIN_RETRY_TIME
            while (true) {
                try {
                    runVpn()
                    break
                } catch (e: Exception) {
                    Timber.e(e, "Secure:: tunnel failed, retrying")
                }
                Thread.sleep(delay.toLong() * 1000)
                if (delay < SecureService.MAX_RETRY_TIME)
                    delay *= 2
            }
        } catch (e: Exception) {}
    }

    private fun runVpn() {
        configure()

        // establish returns null when the app is not prepared as a VPN, and the !! then throws
        // into run's retry.
        val fd = fileDescriptor!!.fileDescriptor
        inputStream = SecureFileInputStream(fd)
        // The buffer is reused for every read, so each packet is copied out before it is handed to
        // a worker.
        val buffer = ByteArray(32767)
        // There are no core threads and at most 32 workers, and idle ones end after 60 seconds.
        // SynchronousQueue holds nothing, so a 33rd concurrent request is rejected rather than
        // queued.
        val threadPoolExecutor = ThreadPoolExecutor(0, 32, 60, TimeUnit.SECONDS, SynchronousQueue())

        try {
            while (true) {
                var length = 0
                try {
                    length = inputStream!!.read(buffer)
                } catch (e: Exception) {
                    // A failed read, as after stopThread, ends the loop and returns normally, so
                    // run does not retry.
                    break
                }

                val packet = buffer.copyOfRange(0, length)
                val fd2 = fileDescriptor!!.fileDescriptor
                val outputStream = SentryFileOutputStream.Factory.create(FileOutputStream(fd2), fd2)
                val dnsSocket = DatagramSocket()
                // protect keeps the socket's traffic outside the tunnel, so forwarded queries do
                // not loop back into this VPN.
                vpnService.protect(dnsSocket)

                try {
                    threadPoolExecutor.execute {
                        handleDnsRequest(packet, dnsSocket, outputStream)
                    }
                } catch (ignored: RejectedExecutionException) {
                    // The handler would have closed these; a rejected packet is dropped with no
                    // reply.
                    dnsSocket.close()
                    outputStream.close()
                }
            }
        } finally {
            // shutdownNow interrupts running workers, and clearing fileDescriptor lets the next
            // configure set up a fresh tunnel.
            threadPoolExecutor.shutdownNow()
            fileDescriptor!!.close()
            fileDescriptor = null;
        }
    }

    private fun handleDnsRequest(packet: ByteArray,
                                 dnsSocket: DatagramSocket,
                                 outputStream: FileOutputStream) {
        try {
            val parsedPacket = IpV4Packet.newPacket(packet, 0, packet.size)
            val parsedUdp = parsedPacket.payload
            // Non-UDP packets return here; finally still closes the socket and stream.
            if (parsedUdp !is UdpPacket) return

            val dnsRawData = parsedUdp.payload.rawData
            val dnsMsg = Message(dnsRawData)
            val dnsQuestion = dnsMsg.question ?: return
            val dnsQuestionName = dnsQuestion.name.toString(true)

            var out: DatagramPacket? = null
            var mustCreateAnswer = false
            var isBlock = false;
            val inBuffer = ByteArray(1024)
            for (host in blockedHosts) {
                if (dnsQuestionName.contains(host!!)) {
                    isBlock = true
                }
            }
            if (!allowBypass && isBlock) {
                Timber.i("Secure:: block request with $dnsQuestionName")

                // Create a fake DNS answer
                dnsMsg.header.setFlag(Flags.QR.toInt())
                // QR marks the message as a response. The answer points the queried name at the
                // local host address with a 10 second TTL and keeps the question's class.
                val answer = ARecord(dnsMsg.question.name, dnsMsg.question.dClass,
                        10, Inet4Address.getLocalHost())
                dnsMsg.addRecord(answer, Section.ANSWER)
                mustCreateAnswer = true

            } else {
                Timber.i("Secure:: pass request with ${dnsQuestionName}, bypass: $allowBypass")
                // Port 53 is the standard DNS port. receive waits at most 5 seconds for the server's
                // answer, so a lost query frees its worker, and keeps at most 1024 bytes.
                out = DatagramPacket(dnsRawData, 0, dnsRawData.size, dnsServer!!, 53)
                dnsSocket.send(out)
                dnsSocket.soTimeout = 5000
                out = DatagramPacket(inBuffer, inBuffer.size)
                dnsSocket.receive(out)
            }


            // Pick the DNS payload for the response
            val payload: ByteArray
            if (mustCreateAnswer) {
                payload = dnsMsg.toWire()
            } else {
                // Only out.length bytes of inBuffer were filled by receive.
                payload = inBuffer.copyOfRange(0, out!!.length)
            }

            // Create a fake UDP
            val parsedUdpOld = (parsedPacket.payload as UdpPacket?)!!
            // Both builders start from the request so other header fields carry over. Ports and
            // addresses are swapped so the reply appears to come from the server the app queried,
            // and checksums and lengths are recomputed for the new payload.
            val udpBuilder = UdpPacket.Builder(parsedUdpOld)
                    .srcPort(parsedUdpOld.header.dstPort)
                    .dstPort(parsedUdpOld.header.srcPort)
                    .srcAddr(parsedPacket.header.dstAddr)
                    .dstAddr(parsedPacket.header.srcAddr)
                    .correctChecksumAtBuild(true)
                    .correctLengthAtBuild(true)
                    .payloadBuilder(UnknownPacket.Builder()
                            .rawData(payload))

            val responsePacket = IpV4Packet.Builder(parsedPacket)
                    .srcAddr(parsedPacket.header.dstAddr)
                    .dstAddr(parsedPacket.header.srcAddr)
                    .correctChecksumAtBuild(true)
                    .correctLengthAtBuild(true)
                    .payloadBuilder(
                            udpBuilder
                    )
                    .build()
            outputStream.write(responsePacket.rawData)

        } catch (ignored: Exception) {
        } finally {
            // Any failure is swallowed and leaves the query unanswered; the socket and stream made
            // for this request are closed here in every case.
            dnsSocket.close();
            outputStream.close();
        }
    }

    private fun configure() {
        // Stores the forwarding target for handleDnsRequest before the tunnel is established.
        dnsServer = InetUtils.getDnsServers(vpnService)
        fileDescriptor = secureBuilder
                .configure(vpnService, vpnService.Builder())
                .setSession("Nimbus Secure Data")
                .establish()
    }

}
