/*
 * Sends Timber log calls to logcat and also appends each message, with a local timestamp in front,
 * to logs.txt in the app's external files directory. The file is deleted when the tree is created,
 * so it only holds lines written since then. The vararg log overloads only delegate, and Timber
 * routes them into the four-argument log, which is the one place that writes to the file. Each
 * write runs as a coroutine on the IO dispatcher and opens the file in append mode through a
 * Sentry-instrumented stream.
 */
package nl.quavinia

import android.content.Context
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

private const val LOGS_FORMAT = ".txt"

private const val DATE_FORMAT = "dd-MM-yyyy"

private const val TIME_FORMAT = "HH:mm:ss"

private const val LOGS_DIRECTORY = "logs"

class FileLoggingTree(context: Context) : Timber.DebugTree() {
    // Each session starts with a fresh log file
    private val logFile = File(context.getExternalFilesDir(null), LOGS_DIRECTORY + LOGS_FORMAT).apply {
        delete()
    }

    /**
     * SimpleDateFormat is not thread-safe, so each IO worker thread gets its own instance.
     */
    private val threadLocalFormatter = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat("$DATE_FORMAT $TIME_FORMAT", Locale.getDefault())

    }

    private val loggingScope = CoroutineScope(Dispatchers.IO)
    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        super.log(priority, t, message, *args)
    }

    override fun log(priority: Int, message: String?, vararg args: Any?) {
        super.log(priority, message, *args)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        // Only the message reaches the file; the tag, priority and throwable go to logcat alone.
        writeLogToFile(message)
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        // The tag reads like MainActivity:(onCreate) Thread: main, where the thread is the one
        // that made the log call.
        return "${super.createStackElementTag(element)}:(${element.methodName}) Thread: ${Thread.currentThread().name}"
    }

    private fun writeLogToFile(message: String?) {
        if (message.isNullOrEmpty())
            return

        loggingScope.launch {
            try {
                with(logFile) {
                    SentryFileOutputStream.Factory.create(FileOutputStream(this, true), this, true).use {
                        // Each line reads like DD-MM-YYYY HH:MM:SS: message, ends with a newline
                        // and is UTF-8 encoded.
                        it.write(
                            (threadLocalFormatter.get()?.format(Date()) + ": " + message + "\n").toByteArray(
                                Charsets.UTF_8
                            )
                        )
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
    }
}
