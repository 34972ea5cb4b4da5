/*
 * Shows a profile-editing screen in Compose with an avatar picker, first and last name fields and
 * a completion button, laid out one way in portrait and another in landscape. Screen state comes
 * from the view model's uiState, and text edits, the avatar choice and the completion click go
 * back through view model calls. One-off events from uiEvents, such as toasts and popping the back
 * stack, are collected in onViewCreated. Choosing an avatar first asks for media permissions, then
 * starts a pick intent whose result reaches the view model through chooseImageLauncher and
 * processImageChoice. A looping rotation angle drives the button's loader.
 */
package nl.quavinia.feature_workspace.ui.edit_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import nl.quavinia.core.compose.BaseComposeFragment
import nl.quavinia.core.compose.ScreenConstants
import nl.quavinia.core.compose.components.QuaviNiaOutlinedTextField
import nl.quavinia.core.compose.components.AvatarSelector
import nl.quavinia.core.compose.components.PrimaryButton
import nl.quavinia.core.compose.components.TextTopBar
import nl.quavinia.core.compose.styles.TextStyles
import nl.quavinia.core.compose.utils.LocalIsPortraitOrientation
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditProfileFragment : BaseComposeFragment() {

    private val viewModel: EditProfileViewModel by viewModel()

    /**
     * The launcher is registered as a field initializer because registerForActivityResult must run
     * before the fragment is started. Only RESULT_OK results are forwarded, so a cancelled pick
     * leaves the current avatar unchanged.
     */
    private val chooseImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                processImageChoice(result.data)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so events are handled only while the view
        // exists and are not delivered to a destroyed view.
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                is EditProfileUIEvent.Message -> showToast(event.messageRes)
                is EditProfileUIEvent.Navigation.Pop -> findNavController().popBackStack()
            }
        }
    }

    @Composable
    override fun FragmentContent(modifier: Modifier) {
        val state by viewModel.uiState.collectAsState()
        val isPortrait = LocalIsPortraitOrientation.current
        // currentLoaderRotation holds the latest angle. Writing to it each animation frame
        // recomposes CompleteButton with the new loadingAngle.
        var currentLoaderRotation by remember { mutableStateOf(0f) }
        val loaderRotation = remember { Animatable(currentLoaderRotation) }
        // The effect is keyed on Unit, so it starts once when this content enters composition and
        // runs whether or not the button is loading. It goes from 0 to 360 over 2000 ms at a
        // constant rate, then jumps back to 0, which looks the same on screen. For example, 500 ms
        // in, the angle is 90.
        LaunchedEffect(Unit) {
            loaderRotation.animateTo(
                targetValue = currentLoaderRotation + 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(2000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            ) {
                // Inside the frame callback, value is the Animatable's current angle, copied into
                // the state that the button reads.
                currentLoaderRotation = value
            }
        }

        Column {
            // Portrait stacks everything in one column. Landscape puts the top bar and button in
            // one row and the avatar and fields in a second row.
            if (isPortrait) {
                // Add top bar.
                TextTopBar(
                    title = getString(R.string.workspace_changeProfile),
                    textStyle = TextStyles.h6(),
                    onBackClick = { findNavController().popBackStack() },
                )

                // Add screen content.
                Column(
                    modifier = Modifier.padding(
                        horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL,
                        vertical = 0.dp
                    )
                ) {
                    AvatarSelector(
                        modifier = Modifier
                            .padding(vertical = 40.dp)
                            .size(108.dp)
                            .align(Alignment.CenterHorizontally),
                        uri = state.avatarUri,
                        chooseImageCallback = { chooseImage() }
                    )
                    FirstNameInputField(state)
                    Spacer(modifier = Modifier.height(16.dp))
                    LastNameInputField(state)
                    // In the column, the weighted spacer takes all leftover height, so the button
                    // stays at the bottom whatever the field heights are.
                    Spacer(modifier = Modifier.weight(1f))
                    CompleteButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 0.dp,
                                vertical = ScreenConstants.SCREEN_MARGIN_VERTICAL_L
                            ),
                        isLoading = state.btnLoading,
                        loadingAngle = currentLoaderRotation
                    )
                }
            } else {
                // Here the complete button sits in the top bar row instead of under the fields,
                // which keeps it visible in the shorter landscape height.
                Row {
                    // Add top bar.
                    TextTopBar(
                        title = getString(R.string.workspace_changeProfile),
                        textStyle = TextStyles.h6(),
                        onBackClick = { findNavController().popBackStack() },
                    )

                    // Pushes the button to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    CompleteButton(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL,
                                vertical = ScreenConstants.SCREEN_MARGIN_VERTICAL_L
                            ),
                        isLoading = state.btnLoading,
                        loadingAngle = currentLoaderRotation
                    )
                }

                // This spacer and the one after the avatar row share the free height equally,
                // which centres the avatar row vertically below the top row.
                Spacer(modifier = Modifier.weight(1f))

                Row {
                    AvatarSelector(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(142.dp)
                            .align(Alignment.CenterVertically),
                        uri = state.avatarUri,
                        chooseImageCallback = { chooseImage() }
                    )

                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(
                                horizontal = ScreenConstants.SCREEN_MARGIN_HORIZONTAL,
                                vertical = 0.dp
                            )
                    ) {
                        FirstNameInputField(state)
                        Spacer(modifier = Modifier.height(24.dp))
                        LastNameInputField(state)
                    }
                }

                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }

    /**
     * isError only checks whether firstNameError is non-null. The error text is not shown by this
     * field. ImeAction.Next gives the keyboard a Next key, while the last name field uses Done.
     */
    @Composable
    private fun FirstNameInputField(state: EditProfileUIState) = QuaviNiaOutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = state.firstName,
        onValueChange = { viewModel.updateFirstName(it) },
        label = { Text(stringResource(R.string.workspace_firstName)) },
        isError = state.firstNameError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
    )

    @Composable
    private fun LastNameInputField(state: EditProfileUIState) = QuaviNiaOutlinedTextField(
        modifier = Modifier.fillMaxWidth(),
        value = state.lastName,
        onValueChange = { viewModel.updateLastName(it) },
        label = { Text(stringResource(R.string.workspace_lastName)) },
        isError = state.lastNameError != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
    )

    /**
     * The same composable serves both layouts. The caller decides its width and padding, and the
     * click passes the activity's ContentResolver to updateProfile.
     */
    @Composable
    private fun CompleteButton(modifier: Modifier, isLoading: Boolean, loadingAngle: Float) =
        PrimaryButton(
            modifier = modifier,
            content = { Text(stringResource(R.string.pickImage_completeBtn)) },
            onClick = { viewModel.updateProfile(requireActivity().contentResolver) },
            isLoading = isLoading,
            loaderRotation = loadingAngle,
        )

    /**
     * The picker opens only when requestPermissions returns true. Otherwise nothing happens on
     * this tap.
     */
    private fun chooseImage() {
        // Check that permissions were granted.
        val permissions = if (Build.VERSION.SDK_INT >= 33) { // TIRAMISU (33)
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
            )
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (requestPermissions(permissions)) {
            // Open a file chooser.
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"  // All image types.
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            }
            chooseImageLauncher.launch(intent)
        }
    }

    private fun processImageChoice(data: Intent?) {
        // The result Intent or its data URI can be null. In that case the avatar state is left as
        // it was.
        val selectedImageUri: Uri? = data?.data
        if (selectedImageUri != null) {
            viewModel.setAvatarUri(selectedImageUri)
        }
    }
}
