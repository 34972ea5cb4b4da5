/*
 * Stores mutable, shared version settings in reassignable companion object fields.
 */
package nl.quavinia.data.models.api

class QuaviniaApiVersion {

    companion object {
        var currentVersion = 10
        var appVersion = 1041
        var msdkVersion = MSDKVersion.MSDK5
    }
}
