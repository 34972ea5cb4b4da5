/*
 * Lists login methods, each paired with a fixed string value.
 */
package nl.quavinia.data.models.auth

enum class QuaviniaLoginMethod(val method: String) {
    BASED("Based"),
    MICROSOFT_SSO("MicrosoftSSO")
}
