package nl.quavinia.feature_flightplan.ui.flightplan

import kotlinx.coroutines.flow.update
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.analytics.AnalyticsEvent
import nl.quavinia.data.models.library.checklist.QuaviniaChecklistType
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.utils.Workflow
import nl.quavinia.feature_flightplan.R
import org.joda.time.DateTime

internal suspend fun FlightplanViewModel.performWorkflowSelected(workflow: Workflow) {
    when (workflow) {
        Workflow.Pilot2 -> {
            // A Pilot2 start is abandoned unless the controller serial check passes.
            if (!checkControllerSerial()) return
        }
        else -> {
            // Do nothing
        }
    }

    // Update the flight object with the controller and get the updated flight object; stop if null is returned.
    val quaviniaFlight = addControllerToFlight() ?: return

    // All checks run before returning, so every failing field is reported at once.
    var isFlightValid = true

    // Flight name
    if (quaviniaFlight.name.isEmpty()) {
        isFlightValid = false
        _uiState.update { uiState ->
            uiState.copy(
                nameError = R.string.flightplan_error_nameEmpty
            )
        }
    }

    // Existing geofences take priority; the flyzone lookup happens only when they are null.
    val geofence = quaviniaFlight.geofences ?: getFlyzoneGeofence()

    // A missing geofence blocks only new flights. Other modes may start without one.
    if (geofence == null && _uiState.value.mode == FlightplanMode.New) {
        emitMessage(R.string.flightplan_error_flyzone)
        isFlightValid = false
    }

    if (quaviniaFlight.drone == null && workflow == Workflow.Timer) {
        isFlightValid = false
        emitMessage(R.string.flightplan_error_droneRequired)
    }

    // Stop if any validation failed
    if (!isFlightValid) {
        return
    }

    // Parameters are valid, start flight
    if (quaviniaFlight.status != QuaviniaFlightStatus.InProgress) {
        // Resuming an InProgress flight keeps its original start time. This depends on the status
        // check coming before the assignment below.
        quaviniaFlight.startTime = DateTime.now()
    }

    // Add a geofence right before starting the flight if we don't already have one.
    if (quaviniaFlight.geofences.isNullOrEmpty()) {
        quaviniaFlight.geofences = geofence
    }

    // Set the status of the flight to InProgress
    quaviniaFlight.status = QuaviniaFlightStatus.InProgress

    // The type comes from selectedWorkflow, not the workflow argument.
    val flightType = when (selectedWorkflow) {
        Workflow.Pilot2 -> QuaviniaFlightType.PILOT
        Workflow.Timer -> QuaviniaFlightType.TIMER
        Workflow.Cockpit -> QuaviniaFlightType.DJI
    }

    quaviniaFlight.flightType = flightType

    // Reload the updated flight before checking its checklists
    onFlightLoaded(quaviniaFlight)

    // Set checklistIndex based on whether or not we have to start the first checklist
    checklistIndex = quaviniaFlight.checklists.indexOfFirst {
        it.type == QuaviniaChecklistType.PreFlight && !it.completed
    }

    // An unfinished PreFlight checklist defers the start until it completes. Returning here skips
    // updateFlight, navigation and the MissionStarted event.
    val flightplanFeatureState = if (quaviniaFlight.checklists.isNotEmpty() && checklistIndex != -1) {
        startFlightOnCompletingChecklist = true
        checklistHandler.startChecklist(quaviniaFlight.checklists[checklistIndex], quaviniaFlight.status, false)
        return
    } else {
        // The flight is persisted before navigating away.
        updateFlight()
        when (workflow) {
            Workflow.Pilot2 -> FlightplanUIEvent.Navigation.Pilot2
            Workflow.Cockpit -> FlightplanUIEvent.Navigation.Dji
            Workflow.Timer -> FlightplanUIEvent.Navigation.Timer
        }
    }

    sendNavigationEvent(flightplanFeatureState)

    analyticsProvider.captureEvent(
        AnalyticsEvent.MissionStarted(
            workflow = workflow
        )
    )
}
