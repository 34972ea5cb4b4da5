/*
 * Keys for RTK network settings: NTRIP address, port, mount point, account and password, each
 * stored under an rtk_network_ prefixed string.
 */
package nl.quavinia.data.preferences.keys

sealed class RTKNetworkPrefsKey(override val key: String): QuaviNiaPrefsKey() {
    object NTRIPAddress: RTKNetworkPrefsKey("rtk_network_ntrip_address")
    object Port: RTKNetworkPrefsKey("rtk_network_port")
    object MountPoint: RTKNetworkPrefsKey("rtk_network_mount_point")
    object Account: RTKNetworkPrefsKey("rtk_network_account")
    object Password: RTKNetworkPrefsKey("rtk_network_password")
}
