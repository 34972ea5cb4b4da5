/*
 * Form inputs plus error string resources, where null means no error.
 */
package nl.quavinia.feature_workspace.ui.profile.change_password

data class UIState(val oldPassword: String = "", val newPassword: String = "", val confirmPassword: String = "", var oldError: Int? = null, var newError: Int? = null, var confirmError: Int? = null)
