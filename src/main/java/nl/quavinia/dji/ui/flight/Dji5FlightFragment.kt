/*
 * Runs the landscape flight screen for a connected aircraft. Each resume starts the view model's
 * services and polls the aircraft connection once a second, up to five times, until the FPV widget
 * can be set up. initViews wires buttons, touch overlays and child fragments in fragmentContainer
 * to Dji5ViewModel. bindViews then renders uiState, status, focus-widget and thermal-mode flows,
 * and turns one-shot uiEvents into dialogs, toasts and navigation. Dialog answers go back to the
 * view model, mostly through saveFlight, so this fragment holds almost no flight state of its own.
 */
package nl.quavinia.dji.ui.flight

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState
import kotlinx.coroutines.launch
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.custom_views.dialogs.abort_flight.AbortFlightDialog
import nl.quavinia.core.custom_views.dialogs.confirm.ConfirmDialogBuilder
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.navigateWithDeeplink
import nl.quavinia.core.extensions.setOnProgressChangeListener
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.utils.Workflow
import nl.quavinia.dji.ui.checklists.list.DjiChecklistsFragment
import nl.quavinia.dji.ui.settings.DjiSettingsFragment
import nl.quavinia.dji.ui.warnings.DjiWarningsFragment
import nl.quavinia.dji.widgets.ui.other.TelemetryWidget
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.FragmentDjiFlightBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Screen state lives in Dji5ViewModel; the fields here hold only view plumbing and the
 * connection-polling counter.
 */
class Dji5FlightFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to an existing view rather than inflating one, so this binding
     * depends on the view built from layoutRes.
     */
    private val binding by viewBinding(FragmentDjiFlightBinding::class.java, CreateMethod.BIND)
    /**
     * dji5ViewModel is scoped to this fragment, while defaultViewModel is shared with the activity
     * and is used here only to hide the toolbar.
     */
    private val dji5ViewModel: Dji5ViewModel by viewModel()
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    /**
     * args.workflow must hold the exact name of a Workflow constant, because Workflow.valueOf
     * throws IllegalArgumentException for any other string.
     */
    private val args: Dji5FlightFragmentArgs by navArgs()

    override val layoutRes = R.layout.fragment_dji_flight

    /**
     * The activity is forced into landscape while this fragment is attached, and onDetach returns
     * it to the unspecified orientation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * retryCount is reset before polling starts, so each resume gets a fresh set of connection
     * attempts even if an earlier round ran out.
     */
    override fun onResume() {
        super.onResume()
        dji5ViewModel.launchServices()
        retryCount = 0
        checkFlightConnectionAndSetup()
    }

    /**
     * Pending polls are dropped before pausing, so no posted block touches the binding while the
     * screen is paused or after its view is gone.
     */
    override fun onPause() {
        connectionHandler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    /**
     * With maxRetries 5 and delayMillis 1000, a connection that never comes up is checked five
     * times, about 1 to 5 seconds after resume: the fifth failure leaves retryCount at 5, which is
     * not below 5, so nothing more is posted.
     */
    private var retryCount = 0
    private val maxRetries = 5
    private val delayMillis = 1000L
    /**
     * The handler uses the main looper, so the posted check may read view sizes and call setup on
     * the widget.
     */
    private val connectionHandler = Handler(Looper.getMainLooper())

    // Polls the aircraft connection until it is up, then sets up the FPV widget
    private fun checkFlightConnectionAndSetup() {
        // Each attempt runs on the main thread after delayMillis. retryCount is a field that is
        // reset on each resume, not here.
        connectionHandler.postDelayed({
            // get() can yield null, and the == true comparison treats null the same as not
            // connected.
            val isConnected = FlightControllerKey.KeyConnection.create().get()
            if (isConnected == true) {
                with(binding.widgetFPV) {
                    // Each dimension is rounded up to a multiple of 16, and 16 is added even when
                    // it is already aligned: width 1000 gives 992 + 16 = 1008, and 1088 gives
                    // 1104.
                    setup(width - width % 16 + 16, height - height % 16 + 16)
                }
            } else {
                retryCount++
                if (retryCount < maxRetries) {
                    // This posts a new delayed check rather than recursing on the stack, so every
                    // retry again waits delayMillis.
                    checkFlightConnectionAndSetup()
                }
            }
        }, delayMillis)
    }

    /**
     * initRc and setWorkflow run before any listener can fire, so button actions always see the
     * workflow from the navigation args.
     */
    override fun initViews() {
        requireView().keepScreenOn = true
        dji5ViewModel.initRc()
        dji5ViewModel.setWorkflow(Workflow.valueOf(args.workflow))
        defaultViewModel.showToolbar.postValue(false)

        // Tapping the menu while the settings fragment can be found pops the last back stack entry
        // instead of stacking another settings copy.
        binding.btnMenu.setOnClickListener {
            val existingFragment = childFragmentManager.findFragmentByTag(DjiSettingsFragment::class.java.name)
            if (existingFragment is DjiSettingsFragment) {
                childFragmentManager.popBackStack()
            } else {
                // replace swaps whatever child is in fragmentContainer. The four fade animations
                // cover enter, exit, pop-enter and pop-exit, and addToBackStack lets a pop reverse
                // the swap.
                childFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        nl.quavinia.R.anim.fade_in,
                        nl.quavinia.R.anim.fade_out,
                        nl.quavinia.R.anim.fade_in,
                        nl.quavinia.R.anim.fade_out
                    )
                    .replace(
                        R.id.fragmentContainer,
                        DjiSettingsFragment(),
                        DjiSettingsFragment::class.java.name
                    )
                    .addToBackStack(DjiSettingsFragment::class.java.name)
                    .commit()
            }
        }

        // Unlike the menu, the status text has no toggle check, so each tap adds another warnings
        // entry to the back stack.
        binding.tvStatus.setOnClickListener {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    nl.quavinia.R.anim.fade_in,
                    nl.quavinia.R.anim.fade_out,
                    nl.quavinia.R.anim.fade_in,
                    nl.quavinia.R.anim.fade_out
                )
                .replace(
                    R.id.fragmentContainer,
                    DjiWarningsFragment(),
                    DjiWarningsFragment::class.java.name
                )
                .addToBackStack(DjiWarningsFragment::class.java.name)
                .commit()
        }

        // Checklists are requested from the view model; showChecklistsDialog handles the
        // Checklists event in bindViews.
        binding.btnChecklists.setOnClickListener {
            dji5ViewModel.openChecklists()
        }

        // The widgets get viewLifecycleOwner so their observation ends with the view, not with the
        // longer-lived fragment.
        binding.widgetTelemetry.setLifecycle(viewLifecycleOwner)

        binding.widgetLightsControl.setLifecycle(viewLifecycleOwner)
        binding.widgetShoot.setLifecycle(viewLifecycleOwner)
        binding.widgetSwitchPhotoVideo.setLifecycle(viewLifecycleOwner)

        binding.btnRc.setOnClickListener {
            dji5ViewModel.toggleRc()
        }

        // The on-screen back button and the system back press both lead to abortFlight.
        binding.btnBack.setOnClickListener {
            dji5ViewModel.abortFlight()
        }

        // The streaming button opens the same subscription dialog that the Subscriptions event
        // shows.
        binding.btnStreaming.subscriptionsDialogCallback = {
            showSubscriptionDialog()
        }

        binding.btnStart.setOnClickListener {
            dji5ViewModel.startMission()
        }

        // btnRestart only becomes visible through PromptMissionRetry and is hidden again by
        // MissionPrepared, both handled in bindViews.
        binding.btnRestart.setOnClickListener {
            dji5ViewModel.prepareMissionSequence()
        }

        binding.btnResume.setOnClickListener {
            dji5ViewModel.resumeMission()
        }

        binding.btnPause.setOnClickListener {
            dji5ViewModel.pauseMission()
        }

        binding.btnStop.setOnClickListener {
            dji5ViewModel.stopMission()
        }

        setupThermalWidget(binding)
        // FPV touches drive the focus widget. This overlay and the thermal overlay swap visibility
        // in bindViews, so only one of them handles a touch.
        binding.flFPVInteraction.setOnTouchListener { _, event ->
            // Focus interaction is ignored while the thermal overlay is shown
            if (binding.flThermalTemperature.visibility == View.VISIBLE) return@setOnTouchListener false


            // The offsets centre the focus widget on the finger, using half the icon's width but
            // half the whole widget's height. A touch at (500, 300) with icon width 80 and widget
            // height 120 gives (460, 240).
            val xPos = event.x - binding.includeWidgetFocus.ivFocus.width / 2
            val yPos = event.y - binding.includeWidgetFocus.root.height / 2

            // DOWN and MOVE only move the widget. UP also starts focusing, but only while
            // AutoFocus is the active widget. Other actions return false and are not consumed.
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    dji5ViewModel.onFocusPositionChange(
                        xPos,
                        yPos
                    )
                }

                MotionEvent.ACTION_UP -> {
                    when ((dji5ViewModel.uiState.value as UIState).activeInteractionWidget) {
                        UIState.ActiveInteractionWidget.AutoFocus -> {
                            // The final position is sent again before startFocus, so the release
                            // point is recorded even when no MOVE came before the UP.
                            dji5ViewModel.onFocusPositionChange(xPos, yPos)
                            dji5ViewModel.startFocus(
                                binding.flFPVInteraction.width,
                                binding.flFPVInteraction.height
                            )
                        }

                        else -> {}
                    }
                }

                else -> return@setOnTouchListener false
            }
            // Consuming ACTION_DOWN makes Android deliver the MOVE and UP events of the same
            // gesture to this listener.
            true
        }

        with(binding.includeWidgetFocus) {
            // The mask maps the touch y to progress in reverse, dividing by the seek bar's width.
            // With max 30 and width 300, y = 100 gives 30 - 10 = 20, and y = 0 gives 30. Results
            // outside 0..max are clamped by ProgressBar.
            vMask.setOnTouchListener { _, event ->
                Timber.d("y: ${event.y}")
                val progress = sbValue.max - ((sbValue.max * event.y) / sbValue.width).toInt()

                sbValue.progress = progress
                true
            }
            // The range is 0 to 30, and the listener adds 1, so the view model receives focus
            // values from 1 to 31.
            sbValue.max = exposureMaxValue
            sbValue.setOnProgressChangeListener { progress -> dji5ViewModel.onFocusValueChange(progress + 1) }
        }

        // Back press aborts the flight
        val callback = object : OnBackPressedCallback(true) { // true means that the callback is enabled
            override fun handleOnBackPressed() {
                dji5ViewModel.abortFlight()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)


        // askForPermissions registers an activity-result launcher. AndroidX requires such
        // registration before the fragment reaches STARTED, so this call has to stay in view
        // setup.
        askForPermissions()
    }

    private fun setupThermalWidget(binding: FragmentDjiFlightBinding) {

        // The thermal widget gets the full display size in pixels, not the size of
        // flThermalTemperature, which the touch handler below uses for clamping.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        binding.thermalWidget.setParentDims(width, height)


        // Drags the thermal pointer so it is centred on the finger and kept fully inside the
        // frame. In a 1920x1080 frame with pointerWidth 40 and widgetHeight 60, a touch at (10,
        // 1075) gives raw (-10, 1045), clamped to (0, 1020).
        binding.flThermalTemperature.setOnTouchListener { _, event ->
            if (binding.flThermalTemperature.visibility == View.INVISIBLE) return@setOnTouchListener false
            val parentWidth: Int = binding.flThermalTemperature.width
            val parentHeight: Int = binding.flThermalTemperature.height

            val newRawX: Float = event.x - binding.thermalWidget.pointerWidth / 2
            val newRawY: Float = event.y - binding.thermalWidget.widgetHeight / 2

            val newX: Float =
                newRawX.coerceIn(0f, (parentWidth - binding.thermalWidget.pointerWidth).toFloat())
            val newY: Float =
                newRawY.coerceIn(0f, (parentHeight - binding.thermalWidget.widgetHeight).toFloat())
            // The pointer is moved before the action check, so even an unhandled action
            // repositions it, but only DOWN, MOVE and UP report the position.
            binding.thermalWidget.x = newX
            binding.thermalWidget.y = newY


            when (event.action) {
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                    binding.thermalWidget.onPointerPositionChanged(newX.toDouble(), newY.toDouble())
                }

                else -> return@setOnTouchListener false
            }
            true
        }
    }


    override fun bindViews() {
        // repeatOnLifecycle(STARTED) cancels the event collection when the view stops and restarts
        // it on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            dji5ViewModel.uiEvents.collect { event ->
                Timber.d("Dji5FlightFragment :: received event $event")
                when (event) {
                    is UIEvent.Navigation.NavigateLogbook -> findNavController().navigateWithDeeplink(
                        getString(CoreR.string.flightplan_deeplink).replace(
                            "{mode}",
                            FlightplanMode.View.name
                        )
                    )

                    is UIEvent.ShowDialog.Land -> showLandingDialog()
                    is UIEvent.ShowDialog.AbortFlight -> showAbortFlightDialog()
                    is UIEvent.ShowDialog.Checklists -> showChecklistsDialog()
                    is UIEvent.ShowDialog.Subscriptions -> showSubscriptionDialog()
                    is UIEvent.ShowDialog.SetupFinished -> showSetupFinishedDialog()
                    is UIEvent.ShowDialog.RemoteControlNotAvailable -> showRemoteControlNotAvailableDialog()
                    is UIEvent.ShowDialog.FlightSaveError -> showFlightSaveErrorDialog()

                    is UIEvent.Message -> showToast(event.messageRes)
                    is UIEvent.TextMessage -> showToast(event.error)
                    UIEvent.DisableSecure -> stopSecure()
                    // btnRestart visibility is read by handleMissionButtons, so Start stays hidden
                    // while a retry is offered. That takes effect on the next uiState emission.
                    UIEvent.PromptMissionRetry -> binding.btnRestart.isVisible = true
                    UIEvent.MissionPrepared -> binding.btnRestart.isVisible = false
                }
            }
            }
        }
        // Every uiState emission rewrites the status, battery, mission buttons and RC button at
        // once, so the views always mirror the latest state.
        dji5ViewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { data ->
            binding.tvStatus.text = data.statusText
            binding.ivStatus.setImageResource(data.statusIcon)
            // statusColor is a colour resource id resolved through ContextCompat, while rcIconTint
            // is used directly as a colour value.
            binding.ivStatus.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    data.statusColor
                )
            )
            binding.widgetBattery.updateStates(data.batteryStates.states)

            handleMissionButtons(binding, data.waypointMissionExecuteState)

            binding.btnRc.setBackgroundResource(data.rcBgRes)
            binding.btnRc.imageTintList = ColorStateList.valueOf(data.rcIconTint)

            // The elevation-warning listener is installed only when RTK is unsupported. Each click
            // then flips the visibility of flTelemetryError.
            if (!data.isRTKSupported) binding.displayRTKUnsupportedWarning()

        }
        // This flow also writes tvStatus, so the status text shows whichever of this flow and
        // uiState emitted last. A null status gives an empty text.
        dji5ViewModel.subscribeToStatus().collectWithLifecycle(viewLifecycleOwner) { warning ->
            binding.tvStatus.text = warning.status?.text ?: ""
        }
        // The focus widget is placed by its top-left margins, with x and y cut to whole pixels.
        // Assigning layoutParams again requests a new layout.
        dji5ViewModel.focusWidgetState.collectWithLifecycle(viewLifecycleOwner) { data ->
            with(binding.includeWidgetFocus.root) {
                isVisible = data.isVisible

                (layoutParams as FrameLayout.LayoutParams).apply {
                    setMargins(data.x.toInt(), data.y.toInt(), 0, 0)
                    this@with.layoutParams = this
                }
            }
        }
        // INVISIBLE rather than GONE keeps both overlays laid out. The touch listeners check
        // visibility, so only the visible overlay reacts.
        binding.thermalWidget.isThermalModeActive.collectWithLifecycle(viewLifecycleOwner) {
            Timber.d("Dji5FlightFragment :: isThermalModeActive = $it")
            binding.flThermalTemperature.isInvisible = !it
            binding.flFPVInteraction.isInvisible = it
        }
    }

    private fun FragmentDjiFlightBinding.displayRTKUnsupportedWarning() {
        widgetTelemetry.setTelemetryWarningListener(object : TelemetryWidget.TelemetryWarningListener {
            override fun onClickElevationWarning() {
                flTelemetryError.isVisible = !flTelemetryError.isVisible
            }
        })
    }

    /**
     * Each button's visibility is worked out on its own, and states not listed hide all four. For
     * example, INTERRUPTED shows only Resume, and FINISHED with btnRestart visible shows none.
     */
    private fun handleMissionButtons(binding: FragmentDjiFlightBinding, waypointMissionExecuteState: WaypointMissionExecuteState) {
        Timber.i("Current mission state $waypointMissionExecuteState")
        // Show start button if mission is ready or finished, unless btnRestart is visible
        val showStart = (waypointMissionExecuteState == WaypointMissionExecuteState.READY
                || waypointMissionExecuteState == WaypointMissionExecuteState.FINISHED) && binding.btnRestart.visibility != View.VISIBLE
        binding.btnStart.isVisible = showStart

        // Show pause button only if mission is executing or entering wayline
        val showPause = waypointMissionExecuteState == WaypointMissionExecuteState.EXECUTING
                || waypointMissionExecuteState == WaypointMissionExecuteState.ENTER_WAYLINE
        binding.btnPause.isVisible = showPause

        // Show resume button if mission is interrupted
        val showResume = waypointMissionExecuteState == WaypointMissionExecuteState.INTERRUPTED
        binding.btnResume.isVisible = showResume

        val showProgress = waypointMissionExecuteState == WaypointMissionExecuteState.PREPARING
                || waypointMissionExecuteState == WaypointMissionExecuteState.UPLOADING
                || waypointMissionExecuteState == WaypointMissionExecuteState.RECOVERING
        binding.btnProgress.isVisible = showProgress
    }

    /**
     * Confirming the landing calls saveFlight with no status, leaving the status choice to the
     * view model.
     */
    private fun showLandingDialog() {
        ConfirmDialogBuilder()
            .title(getString(R.string.dji_landDialog_title))
            .desc(getString(R.string.dji_landDialog_desc))
            .confirmText(getString(R.string.dji_landDialog_confirm))
            .confirmBgTint(nl.quavinia.core.R.color.core_primary)
            .cancelText(getString(R.string.dji_landDialog_cancel))
            .onConfirm { dji5ViewModel.saveFlight() }
            .build()
            .show(childFragmentManager, "Confirm landing")
    }


    private fun askForPermissions() {
        // From API 33 (TIRAMISU) the list uses media-read permissions and adds
        // MANAGE_EXTERNAL_STORAGE. Older versions use the external storage read and write pair.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissionsSdk33
        } else {
            requiredPermissions
        }

        // A new launcher is registered on every call, and its result is only logged.
        val requestPermissionLauncher: ActivityResultLauncher<String> =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    Timber.i("write granted")
                } else {
                    Timber.i("write not granted")
                }
            }

        // Write-storage is requested through the launcher first, and then the whole list goes to
        // requestPermissions.
        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        requestPermissions(permissions)
    }

    private fun showAbortFlightDialog() {
        // The abort dialog passes the status the user picked straight to saveFlight.
        AbortFlightDialog.newInstance { status -> dji5ViewModel.saveFlight(status) }
            .show(childFragmentManager, "Abort dialog")
    }

    private fun showChecklistsDialog() {
        // The checklist fragment replaces whatever is in fragmentContainer, with the same fade
        // animations as the menu and status panels.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                nl.quavinia.R.anim.fade_in,
                nl.quavinia.R.anim.fade_out,
                nl.quavinia.R.anim.fade_in,
                nl.quavinia.R.anim.fade_out
            )
            .replace(
                R.id.fragmentContainer,
                DjiChecklistsFragment(),
                DjiChecklistsFragment::class.java.name
            )
            .addToBackStack(DjiWarningsFragment::class.java.name)
            .commit()
    }

    private fun showSetupFinishedDialog() {
        ConfirmDialogBuilder()
            .title(getString(R.string.dji_setup_finished_dialog_title))
            .desc(getString(R.string.dji_setup_finished_dialog_desc))
            .onConfirm {
                // Only the Pilot2 workflow saves the flight as InProgress; Cockpit, Timer and
                // every other workflow save it as Completed.
                val status = when (Workflow.valueOf(args.workflow)) {
                    Workflow.Cockpit -> QuaviniaFlightStatus.Completed
                    Workflow.Timer -> QuaviniaFlightStatus.Completed
                    Workflow.Pilot2 -> QuaviniaFlightStatus.InProgress
                    else -> QuaviniaFlightStatus.Completed
                }
                dji5ViewModel.saveFlight(status)
            }
            .confirmText(getString(R.string.dji_setup_finished_dialog_confirm))
            .cancelText(getString(R.string.dji_setup_finished_dialog_cancel))
            .build()
            .show(childFragmentManager, "SetupFinished")
    }

    /**
     * An information-only dialog: the cancel button is hidden, and the confirm handler does
     * nothing.
     */
    private fun showRemoteControlNotAvailableDialog() {
        ConfirmDialogBuilder()
            .title(getString(R.string.dji_remote_na_dialog_title))
            .desc(getString(R.string.dji_remote_na_dialog_desc))
            .onConfirm {
            }
            .confirmText(getString(CoreR.string.core_ok))
            .isCancelVisible(false)
            .build()
            .show(childFragmentManager, "RemoteControlsNA")
    }

    /**
     * Confirm retries the save with the view model's failedFlightStatus, while cancel goes to the
     * logbook without saving.
     */
    private fun showFlightSaveErrorDialog() {
        ConfirmDialogBuilder()
            .title(getString(R.string.dji_flight_save_error_dialog_title))
            .desc(getString(R.string.dji_flight_save_error_dialog_desc))
            .onConfirm {
                dji5ViewModel.saveFlight(dji5ViewModel.failedFlightStatus)
            }
            .onCancel {
                dji5ViewModel.navigateLogbook()
            }
            .confirmText(getString(R.string.dji_flight_save_error_dialog_confirm))
            .cancelText(getString(R.string.dji_flight_save_error_dialog_cancel))
            .isCancelVisible(true)
            .build()
            .show(childFragmentManager, "RemoteControlsNA")
    }

    fun onChannelSelected(channel: VideoChannelType) {
    }


    private companion object {
        /**
         * exposureMaxValue sets the focus seek bar's maximum.
         */
        val exposureMaxValue = 30
        val requiredPermissions = listOf(
            Manifest.permission.VIBRATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
        )
        /**
         * Used from API 33 on, where the storage read and write permissions are replaced by
         * per-media permissions plus ACCESS_MEDIA_LOCATION and MANAGE_EXTERNAL_STORAGE.
         */
        val requiredPermissionsSdk33 = listOf(
            Manifest.permission.VIBRATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
    }
}
