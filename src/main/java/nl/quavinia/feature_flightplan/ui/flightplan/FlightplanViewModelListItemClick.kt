/*
 * Routes a tap on a flight plan list item, keyed by its FlightplanItemType, to a UI event, a map
 * event, a navigation event or a view-model action. The optional item payload is cast per case and
 * ignored when its type does not match. Most cases read the current flight from
 * flightplanRepository at the moment of the tap. AddRisk and AddIncident first check the current
 * user's plan types and otherwise emit ShowSubscriptionsDialog, and openIncident builds its event
 * from a flight the caller has already read.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.data.extensions.hasPlanType
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.data.models.logbook.QuaviniaApproval
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OnAltitudeClick
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OnDateClicked
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OnEndTimeClicked
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OnStartTimeClicked
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenApproval
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenDrones
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenIncident
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenLoS
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenPayloads
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenRisk
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Flightplan.OpenRoles
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.Navigation
import nl.quavinia.feature_flightplan.ui.flightplan.FlightplanUIEvent.ShowSubscriptionsDialog
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.mockLoSTypes
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.mockPayload
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.mockRoles
import nl.quavinia.feature_flightplan.ui.flightplan.model.FlightplanItemType
import nl.quavinia.feature_map.ui.MapEvent

/**
 * Types without a branch fall to the empty else and do nothing.
 */
suspend fun FlightplanViewModel.listItemClick(type: FlightplanItemType, item: Any?) {
    when (type) {
        FlightplanItemType.Date -> {
            // Date and StartTime both pass the flight's startTime, so the date picker is seeded
            // from the start moment; with no current flight both pass null.
            _uiEvents.emit(OnDateClicked(flightplanRepository.currentFlight()?.startTime))
        }

        FlightplanItemType.StartTime -> {
            _uiEvents.emit(OnStartTimeClicked(flightplanRepository.currentFlight()?.startTime))
        }

        FlightplanItemType.EndTime -> {
            _uiEvents.emit(OnEndTimeClicked(flightplanRepository.currentFlight()?.endTime))
        }

        FlightplanItemType.Altitude -> {
            // A null payload returns from the whole function, while a non-null value that is not a
            // Double emits nothing: an Int 120 is dropped, because as? Double does not convert it.
            item ?: return
            (item as? Double)?.let {
                _uiEvents.emit(OnAltitudeClick(alt = it))
            }
        }

        FlightplanItemType.LoS -> {
            val losTypes = mockLoSTypes()
            _uiEvents.emit(OpenLoS(losTypes))
        }

        FlightplanItemType.Member -> {
            val roles = mockRoles(resourceProvider)
            _uiEvents.emit(OpenRoles(roles))
        }

        FlightplanItemType.Drone -> {
            // Drones are loaded from the repository and mapped to list items before the event is
            // built.
            _uiEvents.emit(OpenDrones(flightplanMapper.mapDronesToListItem(flightplanRepository.loadDrones())))
        }

        FlightplanItemType.AddPayload -> {
            val payload = mockPayload(resourceProvider)
            _uiEvents.emit(OpenPayloads(payload))
        }

        FlightplanItemType.Battery -> {
            // Battery and Equipment call the same loaders that payloadSelected calls for its
            // Batteries and Equipment types.
            loadBatteries()
        }

        FlightplanItemType.Equipment -> {
            loadEquipment()
        }

        FlightplanItemType.Notes -> {
            (item as? String)?.let {
                // Only a String payload reaches setNotes; any other payload leaves the notes
                // untouched.
                setNotes(it)
            }
        }

        FlightplanItemType.AddChecklist -> {
            // updateFlight runs before openChecklist and outside the handleException block; only
            // openChecklist runs inside it.
            updateFlight()
            handleException {
                openChecklist()
            }
        }

        FlightplanItemType.AddDocument -> {
            sendNavigationEvent(
                Navigation.Document(
                    null,
                    ownerService.getOwner()?.id,
                    flightplanRepository.currentFlight()?.id
                )
            )
        }

        FlightplanItemType.AddRisk -> {
            if (userService.getCurrentUser().hasPlanType(FlightplanViewModel.riskPlanTypes)) {
                // A missing or mistyped payload opens the risk sheet with a new
                // QuaviniaRiskAnalysis.
                val riskAnalysis = item as? QuaviniaRiskAnalysis ?: QuaviniaRiskAnalysis()
                val mode = _uiState.value.mode
                _uiEvents.emit(OpenRisk(risk = riskAnalysis, mode = mode))
            } else {
                _uiEvents.emit(ShowSubscriptionsDialog)
            }
        }
        FlightplanItemType.AddIncident -> {
            if (userService.getCurrentUser().hasPlanType(FlightplanViewModel.incidentPlanTypes)) {
                // The flight is read before updateFlight is called, so the incident event is built
                // from that earlier reference.
                val flight = flightplanRepository.currentFlight()
                updateFlight()
                openIncident(flight = flight, item = item)
            } else {
                _uiEvents.emit(ShowSubscriptionsDialog)
            }
        }

        FlightplanItemType.Approval -> {
            (item as? QuaviniaApproval)?.let {
                _uiEvents.emit(OpenApproval(it))
            }
        }

        FlightplanItemType.Confidential -> {
            // With no current flight, a default `QuaviniaFlight` is toggled and passed to
            // `onFlightLoaded`.
            val flight = flightplanRepository.currentFlight() ?: QuaviniaFlight()
            // The flag is flipped on the fetched object itself before it is handed to
            // onFlightLoaded.
            flight.isConfidential = !flight.isConfidential
            onFlightLoaded(flight)
        }

        FlightplanItemType.Weather -> {
            val flight = flightplanRepository.currentFlight() ?: QuaviniaFlight()
            // Nothing is emitted when takeOffWeather is null, and a null address is replaced with
            // an empty string.
            flight.takeOffWeather?.let {
                mapEvents.emit(
                    MapEvent.OpenWeather(
                        it, QuaviniaAddress(
                            flight.address ?: ""
                        )
                    )
                )
            }
        }

        FlightplanItemType.Checklist -> {
            val flight = flightplanRepository.currentFlight() ?: QuaviniaFlight()
            val checklist = (item as? QuaviniaChecklist)
            // The branch returns early for a non-checklist payload, or when there is no current
            // flight or it has no checklists.
            checklist ?: return
            val checklists = flightplanRepository.currentFlight()?.checklists ?: return
            // indexOfFirst gives -1 when no checklist in the flight has the tapped id, and the
            // checklist is still started.
            checklistIndex = checklists.indexOfFirst { it.id == checklist.id }
            startFlightOnCompletingChecklist = false
            // Read mode is on exactly when the screen is in FlightplanMode.View.
            checklistHandler.startChecklist(
                checklist = checklist, flightStatus = flight.status,
                readMode = _uiState.value.mode == FlightplanMode.View
            )
        }

        else -> {}
    }
}

/**
 * A payload that is not an `QuaviniaIncident` yields a null incident, as for a new report.
 */
private suspend fun FlightplanViewModel.openIncident(flight: QuaviniaFlight?, item: Any?) {
    // A null flight gives a null flightId and a null location.
    _uiEvents.emit(
        OpenIncident(
            flightId = flight?.id,
            location = flight?.location,
            incident = item as? QuaviniaIncident,
            mode = _uiState.value.mode
        )
    )
}
