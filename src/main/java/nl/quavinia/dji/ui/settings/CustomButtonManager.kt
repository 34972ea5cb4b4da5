/*
 * Lets the user bind a button to one of a set of actions, each identified by a string resource id,
 * and runs the bound action through the DJI key SDK when the button is clicked. The selectable
 * titles come from resolving those ids to text. Choosing a title stores its id in the custom
 * button preference file under the button's key. A click reads the id back and dispatches it to a
 * perform method, which maps it to an SDK enum value and sends it as a key action or key value.
 * The id 0 means nothing is bound, and SDK results are only logged.
 */
package nl.quavinia.dji.ui.settings

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.camera.CameraFocusMode
import dji.sdk.keyvalue.value.camera.MultiSpectralDisplayMode
import dji.sdk.keyvalue.value.gimbal.GimbalMode
import dji.sdk.keyvalue.value.gimbal.GimbalResetType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.set
import dji.v5.manager.KeyManager
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.preferences.QuaviNiaPreferenceFile
import nl.quavinia.data.preferences.QuaviNiaSharedPrefs
import nl.quavinia.data.preferences.keys.ButtonActionPrefsKeys
import nl.quavinia.feature_dji.R.string.*
import timber.log.Timber

class CustomButtonManager(
    private val resourceProvider: ResourceProvider,
    private val preferences: QuaviNiaSharedPrefs,
) {

    /**
     * Reverse lookup from resolved title to resource id, built once on first use. If two ids
     * resolved to the same text, toMap keeps the later one, so only that id could be saved for
     * that title.
     */
    private val customActions: HashMap<String, Int> by lazy {
        makeActionsStringResList()
            .map { resourceId -> makePair(resourceId) }
            .toMap()
            .let { HashMap(it) }
    }

    /**
     * Titles in the same order as makeActionsStringResList, resolved once by lazy, so a locale
     * change after first access does not update this list or customActions.
     */
    val actionsList by lazy {
        makeActionsStringResList().map(resourceProvider::getString)
    }

    /**
     * A title missing from customActions stores 0. getSavedActionTitleForButton then shows
     * "Select" for it, and handleCustomButtonClick does nothing.
     */
    fun setCustomButtonAction(text: String, buttonKey: ButtonActionPrefsKeys) {
        preferences.setValue(
            file = QuaviNiaPreferenceFile.CUSTOM_BUTTON_ACTION_PREFS,
            prefsKey = buttonKey,
            value = findResIdByText(text),
        )
    }

    fun handleCustomButtonClick(buttonKey: ButtonActionPrefsKeys) {
        val actionKeyId = getSavedActionForButton(buttonKey)
        // The when is a statement with no else, so an id that matches no branch, including 0, is
        // silently ignored. Each group passes the id on so its perform method can pick the
        // concrete SDK value.
        when (actionKeyId) {
            dji_custom_action_gimbal_reset_pitch_yaw,
            dji_custom_action_gimbal_reset_only_pitch,
            dji_custom_action_gimbal_reset_only_yaw,
            dji_custom_action_gimbal_reset_only_roll,
            dji_custom_action_gimbal_reset_pitch_up_or_down_with_yaw_center,
            dji_custom_action_gimbal_reset_pitch_up_or_down -> performGimbalReset(actionKeyId)

            dji_custom_action_gimbal_mode_free,
            dji_custom_action_gimbal_mode_follow,
            dji_custom_action_gimbal_mode_fpv -> performSetGimbalMode(actionKeyId)

            dji_custom_action_camera_lens_zoom,
            dji_custom_action_camera_lens_wide,
            dji_custom_action_camera_lens_thermal,
            dji_custom_action_camera_lens_multi_spectral_rgb,
            dji_custom_action_camera_lens_multi_spectral_ndvi,
            dji_custom_action_camera_lens_multi_spectral_g,
            dji_custom_action_camera_lens_multi_spectral_r,
            dji_custom_action_camera_lens_multi_spectral_re,
            dji_custom_action_camera_lens_multi_spectral_nir,
            dji_custom_action_camera_lens_default -> performCameraLensType(actionKeyId)

            dji_custom_action_physical_device_portside,
            dji_custom_action_physical_device_starboard,
            dji_custom_action_physical_device_upside,
            dji_custom_action_physical_device_nose,
            dji_custom_action_physical_device_default -> performPhysicalDevice(actionKeyId)

            dji_custom_action_camera_focus_manual,
            dji_custom_action_camera_focus_af,
            dji_custom_action_camera_focus_afc -> performSetCameraFocus(actionKeyId)

            dji_custom_action_camera_type_m3e_dual_light,
            dji_custom_action_camera_type_m3t_triple_light,
            dji_custom_action_camera_type_m3_multi_spectral,
            dji_custom_action_camera_type_m30_dual_light,
            dji_custom_action_camera_type_m30t_triple_light,
            dji_custom_action_camera_type_h20_dual_light,
            dji_custom_action_camera_type_h20t_triple_light,
            dji_custom_action_camera_type_zenmuse_p1,
            dji_custom_action_camera_type_zenmuse_l1,
            dji_custom_action_camera_type_zenmuse_l2 -> performSetCameraType(actionKeyId)

            dji_custom_action_multi_spectral_display_mode_ndvi_only,
            dji_custom_action_multi_spectral_display_mode_pip -> performSetMultiSpectralDisplayMode(
                actionKeyId
            )
        }
    }

    fun getSavedActionTitleForButton(buttonKey: ButtonActionPrefsKeys): String {
        val actionKeyId = getSavedActionForButton(buttonKey)
        // 0 is both the preference default for a button with nothing saved and the value stored
        // for an unrecognised title.
        return if (actionKeyId == 0) {
            "Select"
        } else {
            resourceProvider.getString(actionKeyId)
        }
    }

    /**
     * The !! throws NullPointerException if getValue returns null in spite of the supplied default
     * of 0.
     */
    private fun getSavedActionForButton(buttonKey: ButtonActionPrefsKeys): Int {
        return preferences.getValue(
            file = QuaviNiaPreferenceFile.CUSTOM_BUTTON_ACTION_PREFS,
            prefsKey = buttonKey,
            defaultValue = 0
        )!!
    }

    private fun performGimbalReset(actionId: Int) {
        // The else branch is reached only when the method is called with an id outside the six
        // listed in handleCustomButtonClick. In that case null is passed as the reset type.
        val actionType = when (actionId) {
            dji_custom_action_gimbal_reset_pitch_yaw -> GimbalResetType.PITCH_YAW
            dji_custom_action_gimbal_reset_only_pitch -> GimbalResetType.ONLY_PITCH
            dji_custom_action_gimbal_reset_only_yaw -> GimbalResetType.ONLY_YAW
            dji_custom_action_gimbal_reset_only_roll -> GimbalResetType.ONLY_ROLL
            dji_custom_action_gimbal_reset_pitch_up_or_down_with_yaw_center -> GimbalResetType.PITCH_UP_OR_DOWN_WITH_YAW_CENTER
            dji_custom_action_gimbal_reset_pitch_up_or_down -> GimbalResetType.PITCH_UP_OR_DOWN
            else -> null
        }
        // Runs the reset as a key action. Both callbacks only log, so the caller learns nothing
        // about the outcome.
        GimbalKey.KeyGimbalReset
            .create()
            .action(
                actionType,
                { Timber.d("custom action Gimbal reset ($actionType) success") },
                { error -> Timber.d("custom action Gimbal reset ($actionType) failure error: $error") }
            )
    }

    private fun performSetGimbalMode(actionId: Int) {
        val mode: GimbalMode? = when (actionId) {
            dji_custom_action_gimbal_mode_free -> GimbalMode.FREE
            dji_custom_action_gimbal_mode_follow -> GimbalMode.YAW_FOLLOW
            dji_custom_action_gimbal_mode_fpv -> GimbalMode.FPV
            else -> null
        }

        // Sets the value through KeyManager with an explicit CompletionCallback object instead of
        // the set extension used for the camera keys. As elsewhere, success and failure are only
        // logged.
        val gimbalModeKey = KeyTools.createKey(GimbalKey.KeyGimbalMode)
        KeyManager.getInstance()
            .setValue(gimbalModeKey, mode, object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Timber.d("custom action set Gimbal mode ($mode) Success")
                }

                override fun onFailure(error: IDJIError) {
                    Timber.d("custom action set Gimbal mode ($mode) Failure error: $error")
                }
            })
    }

    private fun performCameraLensType(actionId: Int) {
        // Not implemented: no action is performed.
    }

    private fun performPhysicalDevice(actionId: Int) {
        // Not implemented: no action is performed.
    }

    private fun performSetCameraFocus(actionId: Int) {
        val mode: CameraFocusMode? = when (actionId) {
            dji_custom_action_camera_focus_manual -> CameraFocusMode.MANUAL
            dji_custom_action_camera_focus_af -> CameraFocusMode.AF
            dji_custom_action_camera_focus_afc -> CameraFocusMode.AFC
            else -> null
        }
        // apply is used only to call set on the created key, and the key it returns is discarded.
        CameraKey.KeyCameraFocusMode
            .create()
            .apply {
                set(
                    value = mode,
                    { Timber.d("custom action set Camera Focus Mode ($mode) Success") },
                    { error -> Timber.d("custom action set Camera Focus Mode ($mode) Failure error: $error") }
                )
            }
    }

    private fun performSetCameraType(actionId: Int) {
        // Not implemented: no action is performed.
    }

    private fun performSetMultiSpectralDisplayMode(actionId: Int) {
        val mode: MultiSpectralDisplayMode? = when (actionId) {
            dji_custom_action_multi_spectral_display_mode_ndvi_only -> MultiSpectralDisplayMode.NDVI_ONLY
            dji_custom_action_multi_spectral_display_mode_pip -> MultiSpectralDisplayMode.PIP
            else -> null
        }
        // Same pattern as performSetCameraFocus. The mode is null only if an id other than the two
        // display mode ids reaches here.
        CameraKey.KeyMultiSpectralDisplayMode
            .create()
            .apply {
                set(
                    value = mode,
                    { Timber.d("custom action set Multi Spectral Display Mode ($mode) Success") },
                    { error -> Timber.d("custom action set Multi Spectral Display Mode ($mode) Failure error: $error") }
                )
            }
    }

    private fun findResIdByText(text: String): Int {
        // Example: any text that makeActionsStringResList does not produce returns 0.
        return customActions.getOrDefault(text, 0)
    }

    /**
     * Only these four ids are offered in actionsList and can be looked up in customActions. So
     * although handleCustomButtonClick dispatches many more ids, setCustomButtonAction can store
     * only gimbal reset only pitch, gimbal reset pitch up or down, focus AF and focus AFC.
     */
    private fun makeActionsStringResList(): List<Int> {
        return listOf(
            dji_custom_action_gimbal_reset_only_pitch,
            dji_custom_action_gimbal_reset_pitch_up_or_down,
            dji_custom_action_camera_focus_af,
            dji_custom_action_camera_focus_afc
        )
    }

    /**
     * Puts the resolved title first so that toMap in customActions keys the map by text, with the
     * id as the value.
     */
    private fun makePair(stringRes: Int) = resourceProvider.getString(stringRes) to stringRes
}
