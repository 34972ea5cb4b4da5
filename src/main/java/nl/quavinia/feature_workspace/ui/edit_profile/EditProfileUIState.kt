/*
 * Edit-profile form state: names, button loading, nullable per-field error resource ids and avatar
 * URI.
 */
package nl.quavinia.feature_workspace.ui.edit_profile

import android.net.Uri

data class EditProfileUIState(
    val firstName: String = "",
    val lastName: String = "",
    val btnLoading: Boolean = false,
    var firstNameError: Int? = null,
    var lastNameError: Int? = null,
    val avatarUri: Uri? = null
)
