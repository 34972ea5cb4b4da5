package nl.quavinia.feature_flightplan.ui.flightplan

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.quavinia.core.models.FlightplanMode
import nl.quavinia.core.resourceprovider.ResourceProvider
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.logbook.risk_analysis.QuaviniaRiskAnalysis
import nl.quavinia.data.models.missions.QuaviniaIncident
import nl.quavinia.data.services.logbook.DocumentRepository
import nl.quavinia.data.utils.files.UriFileUploadOptions
import nl.quavinia.feature_flightplan.R
import nl.quavinia.feature_flightplan.ui.flightplan.adapter.mockMenu
import nl.quavinia.feature_flightplan.ui.flightplan.model.MenuAction
import nl.quavinia.feature_flightplan.ui.flightplan.service.FlightplanRepository
import nl.quavinia.feature_map.ui.QuaviniaMapViewModel
import org.joda.time.DateTime

class FlightplanViewModel(
    private val flightplanRepository: FlightplanRepository,
    private val resourceProvider: ResourceProvider,
    private val documentRepository: DocumentRepository
) : QuaviniaMapViewModel() {

    private val _uiState = MutableStateFlow(UIState())
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    private val _uiEvents = MutableSharedFlow<FlightplanUIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    fun onSaveToPlanning(dateTime: DateTime) {
        val flight = flightplanRepository.currentFlight()
        val ownerId = flight?.owner?.id

        // A flight can only be planned when it has an owner
        if (flight == null || ownerId.isNullOrEmpty()) {
            emitMessage(R.string.flightplan_error_couldNotSaveFlight)
            return
        }

        viewModelScope.launch {
            _uiState.value = uiState.value.copy(isLoading = true)

            val wasSaveSuccessful = viewModelScope.async {
                flightplanRepository.saveToPlanning(flight, dateTime)
            }.await()

            // Loading is cleared before branching, so it is reset on both the success and the
            // failure path.
            _uiState.value = uiState.value.copy(isLoading = false)

            if (wasSaveSuccessful) {
                _uiEvents.emit(FlightplanUIEvent.Navigation.MissionsCalendar)
            } else {
                emitMessage(R.string.flightplan_error_couldNotSaveFlight)
            }
        }
    }

    fun saveRisk(risk: QuaviniaRiskAnalysis) {
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addRisk(risk)
            onFlightLoaded(flight)
        }
    }

    fun saveDocumentToFlight(fileName: String, uploadOptions: UriFileUploadOptions?, uri: Uri?) {
        viewModelScope.launch {
            // A missing uri or missing upload options are stored as empty strings.
            val document = QuaviniaDocument(
                name = fileName,
                uri = uri?.toString() ?: "",
                uploadType = uploadOptions?.mimeType ?: "",
            )

            val createDocument =
                documentRepository.createDocument(
                    document, flightplanRepository.currentFlight()?.id, uploadOptions
                )

            // The document is added only when the repository returns one, but the flight is pushed
            // to the UI again either way.
            if (createDocument.isSuccess()) {
                // The current flight is read again here, after createDocument has returned.
                val flight = flightplanRepository.currentFlight()
                if (flight != null) {
                    createDocument.data?.let { flight.addDocument(it) }
                }
                onFlightLoaded(flight)
            } else {
                _uiEvents.emit(FlightplanUIEvent.Message(R.string.flightplan_create_doc_error))
            }
        }
    }

    fun deleteDocumentFromFlight(document: QuaviniaDocument) {
        val id = document.id
        // A document without an id cannot be removed, so the user gets an error message instead.
        if (id != null) {
            flightplanRepository.currentFlight()?.let { flight ->
                flight.removeDocument(id)
                onFlightLoaded(flight)
            }
            return
        }
        // emit suspends, so the message needs its own coroutine.
        viewModelScope.launch {
            _uiEvents.emit(FlightplanUIEvent.Message(R.string.flightplan_error_delete_document_failed))
        }
    }

    fun updateDocumentInFlight(document: QuaviniaDocument) {
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addDocument(document)
            onFlightLoaded(flight)
        }
    }

    fun saveIncident(incident: QuaviniaIncident) {
        flightplanRepository.currentFlight()?.let { flight ->
            flight.addIncident(incident)
            onFlightLoaded(flight)
        }
    }

    fun openMenu() {
        viewModelScope.launch {
            // The menu depends on the mode at the moment it is opened.
            val menuActions = when (_uiState.value.mode) {
                FlightplanMode.View ->
                    listOf(
                        MenuAction.Edit, MenuAction.Duplicate, MenuAction.Archive
                    )

                FlightplanMode.New, FlightplanMode.Edit ->
                    mutableListOf(MenuAction.SaveTemplate).apply {
                        // Save-to-planning is offered only for draft flights, and is put at index
                        // 0 so it is listed before the save-template action.
                        if (flightplanRepository.currentFlight()?.status == QuaviniaFlightStatus.Draft)
                            this.add(0, MenuAction.SavePlanning)
                    }.toList()
            }
            _uiEvents.emit(FlightplanUIEvent.OpenMenu(mockMenu(resourceProvider, menuActions)))
        }
    }

    fun navigationPop() {
        viewModelScope.launch {
            sendNavigationEvent(FlightplanUIEvent.Navigation.Pop)
        }
    }

    fun setName(name: String) {
        // The name can only change in New or Edit mode; in View mode the call is ignored.
        if (uiState.value.mode != FlightplanMode.View) {
            val flight = flightplanRepository.currentFlight()
            flight?.name = name
            onFlightLoaded(flight)
        }
    }
}
