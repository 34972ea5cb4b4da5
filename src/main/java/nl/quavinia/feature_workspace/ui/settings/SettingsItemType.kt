/*
 * Enumerates the four settings entries a list row can stand for.
 */
package nl.quavinia.feature_workspace.ui.settings

enum class SettingsItemType {
    SecureData,
    DeactivateSecureAfterFlight,
    Units,
    Analytics,
}
