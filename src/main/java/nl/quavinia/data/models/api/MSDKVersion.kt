package nl.quavinia.data.models.api

/**
 * QuaviniaApiVersion.msdkVersion starts as MSDK5 unless it is reassigned.
 */
enum class MSDKVersion {
    MSDK4,
    MSDK5,
}
