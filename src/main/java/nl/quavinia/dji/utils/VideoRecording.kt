/*
 * Holds one constant: 30 * 1000, which is 30 seconds in milliseconds.
 */
package nl.quavinia.dji.utils

object VideoRecording {
    const val MIN_REC_TIME_AVAILABLE_MILLIS: Long = 30 * 1000
}
