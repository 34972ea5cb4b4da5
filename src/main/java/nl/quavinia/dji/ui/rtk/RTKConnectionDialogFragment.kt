/*
 * A Compose dialog for editing network RTK connection settings: NTRIP address, port, account,
 * password and mount point. Each edit goes to viewModel.updateField, and the fields redraw from
 * uiState, so the view model's state is the only source of the text on screen. On first
 * composition the dialog calls restoreNetworkInfoIfPresent and then starts listening to uiEvents.
 * A Message event passes its msgRes value to onConnectionResult and then calls onDismiss. Save
 * calls onSave only while isInputValid is true, and Cancel or a tap outside calls onDismiss
 * directly.
 */
package nl.quavinia.dji.ui.rtk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import nl.quavinia.core.compose.components.QuaviNiaOutlinedTextField
import nl.quavinia.core.compose.components.PrimaryButton
import nl.quavinia.core.compose.components.SecondaryButton
import nl.quavinia.R

/**
 * onConnectionResult receives the Int msgRes of each Message event, and onDismiss is called
 * immediately after it. Callers therefore get the result before they are asked to close the
 * dialog.
 */
@Composable
fun RTKConnectionDialogFragment(
    viewModel: RTKConnectionViewModel,
    onDismiss: () -> Unit,
    onConnectionResult: (Int) -> Unit
) {
    // collectAsState recomposes this content on every uiState emission. Each field reads its value
    // back from this snapshot, not from local state.
    val uiState by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope is cancelled when this composable leaves composition. The event collector
    // launched inside LaunchedEffect therefore lives only as long as the dialog is shown.
    val coroutineScope = rememberCoroutineScope()

    // With usePlatformDefaultWidth off, the Surface's fillMaxWidth fraction sizes the dialog
    // instead of the platform's default width. A tap outside goes to onDismiss without calling
    // onSave.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        val focusManager = LocalFocusManager.current
        // Keyed on Unit, this runs once each time the dialog enters composition, not on every
        // recomposition. The restore call comes before event collection is started.
        LaunchedEffect(Unit) {
            viewModel.restoreNetworkInfoIfPresent()
            coroutineScope.launch {
                // Events other than Message are ignored. For a Message, the result callback runs
                // before onDismiss, so the result is reported first even if dismissing removes the
                // dialog.
                viewModel.uiEvents.collect { event ->
                    if (event is RTKConnectionEvent.Message) {
                        onConnectionResult(event.msgRes)
                        onDismiss()
                    }
                }
            }
        }

        // The dialog takes 60% of the available width: a 1000dp-wide window gives a 600dp dialog.
        // Its height follows the content.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .wrapContentHeight()
                .padding(vertical = 8.dp),
            shape = RoundedCornerShape(16.dp),
            color = colorResource(id = nl.quavinia.core.R.color.core_windowBg)
        ) {
            // Vertical scrolling keeps every field and both buttons reachable when the height is
            // short, for example with the soft keyboard open. There is 24dp between the title, the
            // field group and the button row.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    stringResource(R.string.dji_rtk_edit_rtk_settings_dialog_title),
                    fontFamily = FontFamily(
                        Font(
                            nl.quavinia.core.R.font.poppins_semi_bold
                        )
                    ),
                    fontSize = 14.sp
                )

                // The fields are chained for the keyboard: ImeAction.Next on each of the first
                // four moves focus down to the next field.
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The address, port and mount point fields trim their input before storing
                    // it, so leading or trailing whitespace never reaches the state there. A space
                    // typed at either end of those fields disappears at once.
                    QuaviNiaOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.ntripAddress,
                        onValueChange = { address ->
                            viewModel.updateField(RTKConnectionStateField.NTRIP, address.trim())
                        },
                        label = { Text(stringResource(R.string.dji_rtk_network_ntrip_label)) },
                        2,
                        placeholder = stringResource(R.string.dji_rtk_ntrip_address_hint),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    )

                    // The port is stored as a trimmed String with no digit check here, so " 80 "
                    // is stored as "80". Whether the value is acceptable is left to isInputValid.
                    QuaviNiaOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.port,
                        onValueChange = { port ->
                            viewModel.updateField(RTKConnectionStateField.PORT, port.trim())
                        },
                        label = { Text(stringResource(R.string.dji_rtk_network_port_label)) },
                        2,
                        placeholder = stringResource(R.string.dji_rtk_port_hint),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    )

                    // Unlike the address, port and mount point, the account is not trimmed, so
                    // spaces at either end are kept as typed.
                    QuaviNiaOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.account,
                        onValueChange = { userAcc ->
                            viewModel.updateField(RTKConnectionStateField.ACCOUNT, userAcc)
                        },
                        label = { Text(stringResource(R.string.dji_rtk_network_account_label)) },
                        2,
                        placeholder = stringResource(R.string.dji_rtk_account_hint),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    )

                    // Input is masked on screen and stored as typed, spaces included.
                    QuaviNiaOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.password,
                        onValueChange = { pass ->
                            viewModel.updateField(RTKConnectionStateField.PASSWORD, pass)
                        },
                        label = { Text(stringResource(R.string.dji_rtk_network_password_label)) },
                        2,
                        placeholder = stringResource(R.string.dji_rtk_password_hint),
                        keyboardActions = KeyboardActions(
                            onNext = {
                                focusManager.moveFocus(FocusDirection.Down)
                            }
                        ),
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    )

                    // As the last field, it uses ImeAction.Done, which clears focus instead of
                    // moving it down.
                    QuaviNiaOutlinedTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = uiState.mountPoint,
                        onValueChange = { mountPoint ->
                            viewModel.updateField(RTKConnectionStateField.MOUNT_POINT, mountPoint.trim())
                        },
                        label = { Text(stringResource(R.string.dji_rtk_network_mount_point_label)) },
                        2,
                        placeholder = stringResource(R.string.dji_rtk_mount_point_hint),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                focusManager.clearFocus()
                            }
                        ),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    )
                }

                // Arrangement.End pushes both buttons to the right edge, with Cancel placed before
                // Save.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Cancel only calls onDismiss. It never calls onSave or updateField, so the
                    // dialog closes without any further view model call.
                    SecondaryButton(
                        modifier = Modifier.wrapContentWidth(),
                        onClick = onDismiss,
                        shape = RoundedCornerShape(4.dp)
                    ) {
                        Text(text = "CANCEL")
                    }
                    // Save does not close the dialog itself. The dialog closes only when a Message
                    // event reaches the collector above. The enabled flag is read from
                    // isInputValid each time this content composes.
                    PrimaryButton(
                        modifier = Modifier
                            .width(100.dp),
                        onClick = { viewModel.onSave() },
                        isEnabled = viewModel.isInputValid,
                        shape = RoundedCornerShape(4.dp)
                    ) {
                        Text(text = "SAVE")
                    }
                }
            }
        }
    }
}
