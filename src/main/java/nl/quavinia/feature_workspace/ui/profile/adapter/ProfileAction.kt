/*
 * Names each profile menu action; Mocks.kt attaches one value to each menu item.
 */
package nl.quavinia.feature_workspace.ui.profile.adapter

enum class ProfileAction {
    EditProfile,
    ChangePassword,
    ChangeEmail,
    Deactivate,
    Settings,
    LogOut,
    Info
}
