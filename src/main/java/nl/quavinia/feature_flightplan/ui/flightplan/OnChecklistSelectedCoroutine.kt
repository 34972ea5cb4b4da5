package nl.quavinia.feature_flightplan.ui.flightplan

import nl.quavinia.data.models.library.checklist.QuaviniaChecklist

/** Coroutine body of onChecklistSelected: shows the loading state while the checklist is applied to the flight. */
internal class OnChecklistSelectedCoroutine(private val viewModel: FlightplanViewModel, private val checklist: QuaviniaChecklist) { suspend fun run() { viewModel._uiEvents.emit(FlightplanUIEvent.Flightplan.SetSearchLoadingState(true)); viewModel.checklistHandler.selectChecklistAndUpdateFlight(checklist, (viewModel._uiState.value as UIState).mode)?.let { viewModel.onFlightLoaded(it) }; viewModel._uiEvents.emit(FlightplanUIEvent.Flightplan.SetSearchLoadingState(false)) } }
