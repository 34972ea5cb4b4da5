/*
 * Names one editable field per RTKConnectionState property, in the same order.
 */
package nl.quavinia.dji.ui.rtk

enum class RTKConnectionStateField {
    NTRIP,
    PORT,
    ACCOUNT,
    PASSWORD,
    MOUNT_POINT
}
