package secure_data.utils

import android.system.Os
import android.system.OsConstants
import android.system.StructPollfd
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InterruptedIOException

/**
 * Reads the tunnel's packets. A plain read on the tunnel blocks until a packet comes, whatever the
 * thread's interrupt state, so read first waits on the tunnel and on a pipe together: interrupt
 * writes to the pipe, and the waiting read ends with an InterruptedIOException.
 */
class SecureFileInputStream(private val fd: FileDescriptor) : FileInputStream(fd) {
    private val pipe: Array<FileDescriptor> = Os.pipe()

    override fun read(buffer: ByteArray): Int {
        val tunnel = StructPollfd().apply { fd = this@SecureFileInputStream.fd; events = OsConstants.POLLIN.toShort() }
        val wakeUp = StructPollfd().apply { fd = pipe[0]; events = OsConstants.POLLIN.toShort() }
        // A negative timeout waits until one of the two is ready.
        Os.poll(arrayOf(tunnel, wakeUp), -1)
        if (wakeUp.revents.toInt() != 0) throw InterruptedIOException("Stream interrupted")
        return super.read(buffer)
    }

    fun interrupt() {
        Os.write(pipe[1], byteArrayOf(1), 0, 1)
    }

    override fun close() {
        Os.close(pipe[0])
        Os.close(pipe[1])
        super.close()
    }
}
