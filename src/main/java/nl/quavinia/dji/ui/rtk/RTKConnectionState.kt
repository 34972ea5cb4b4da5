/*
 * Holds the five connection inputs as strings, each empty by default, port included.
 */
package nl.quavinia.dji.ui.rtk

data class RTKConnectionState(
    val ntripAddress: String = "",
    val port: String = "",
    val account: String = "",
    val password: String = "",
    val mountPoint: String = ""
)
