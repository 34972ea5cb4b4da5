package nl.quavinia.feature_flightplan.ui.flightplan

/** Suspend block of onListItemClick: loads the checklists for the current mode. */
internal class OnListItemClickCoroutine(private val viewModel: FlightplanViewModel) { suspend fun run() { viewModel.checklistHandler.loadChecklists((viewModel._uiState.value as UIState).mode) } }
