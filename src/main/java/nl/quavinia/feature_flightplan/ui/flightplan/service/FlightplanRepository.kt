/*
 * Holds the flight being planned in a state flow and connects it to the owner, library, logbook
 * and tag services. Each load method first resolves the current owner's ID, then fetches from a
 * service and turns a missing owner or missing data into an ExceptionWithRes carrying a string
 * resource. Edits to the current flight mutate the stored instance inside state-flow updates.
 * Document edits also emit on flightRefresher so collectors can react. The current-flight methods
 * do nothing to the flight until setCurrentFlight has stored one.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.service

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.library.QuaviniaBattery
import nl.quavinia.data.models.library.QuaviniaDrone
import nl.quavinia.data.models.library.QuaviniaEquipment
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.documents.QuaviniaDocument
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.services.library.BatteryService
import nl.quavinia.data.services.library.ChecklistRepository
import nl.quavinia.data.services.library.DroneService
import nl.quavinia.data.services.library.EquipmentService
import nl.quavinia.data.services.logbook.FlightsService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.feature_flightplan.R
import nl.quavinia.sdk.model.ListTagsPayload
import nl.quavinia.sdk.model.SetTagPayload
import nl.quavinia.sdk.repository.TagsRepository
import org.joda.time.Days
import timber.log.Timber

class FlightplanRepository(
    private val ownerService: OwnerService,
    private val droneService: DroneService,
    private val equipmentService: EquipmentService,
    private val batteryService: BatteryService,
    private val checklistRepository: ChecklistRepository,
    internal val tagsRepository: TagsRepository,
    private val flightsService: FlightsService
) {

    /**
     * Null until setCurrentFlight runs and again after clearCurrentFlight; every update below
     * passes a null flight through unchanged.
     */
    private val currentFlight = MutableStateFlow<QuaviniaFlight?>(null)
    fun currentFlight(): QuaviniaFlight? = currentFlight.value

    fun setCurrentFlight(flight: QuaviniaFlight) {
        currentFlight.update {
            // A team-owned flight gets its owner replaced by the current owner only while the
            // owner service is in team mode; otherwise the flight's owner is kept as given.
            if (flight.owner is QuaviniaTeam && ownerService.isTeam()) {
                flight.owner = ownerService.getOwner()
            }
            flight
        }
    }

    /**
     * The transform mutates the stored flight in place and the same instance is returned; with no
     * current flight the transform is not run and null is returned.
     */
    fun applyAndGet(transform: (QuaviniaFlight) -> Unit): QuaviniaFlight? = currentFlight.updateAndGet { flight ->
        flight?.apply(transform)
    }

    fun updateFlightEndTimeIfNeeded() {
        currentFlight.update { flight ->
            // A flight without an end time keeps none.
            if (flight?.endTime != null && (flight.startTime?.isAfter(flight.endTime) == true ||
                flight.startTime?.isEqual(flight.endTime) == true)
            ) {
                // Moves the end forward by whole days until its date is past the start's date,
                // keeping the end's time of day. A start on day 12 at 14:00 and an end on day 10
                // at 09:00 give abs(-2) + 1 = 3, so the end becomes day 13 at 09:00. Equal start
                // and end times move the end by one day.
                val daysBetween = kotlin.math.abs(Days.daysBetween(flight.startTime?.toLocalDate(), flight.endTime?.toLocalDate()).days) + 1
                flight.endTime = flight.endTime?.plusDays(daysBetween) // move endTime past startTime
            }
            flight
        }
    }

    suspend fun loadDrones(): List<QuaviniaDrone> {
        // A missing owner and data that is not a list both raise the same resource error.
        val ownerId = ownerService.getOwner()?.id ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadDrones)
        val droneResponse = droneService.getAll(ownerId)
        return droneResponse.data as? List<QuaviniaDrone>
            ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadDrones)
    }

    suspend fun loadEquipment(): List<QuaviniaEquipment> {
        val ownerId = ownerService.getOwner()?.id ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadEquip)
        val equipmentResponse = equipmentService.getAll(ownerId)
        return equipmentResponse.data as? List<QuaviniaEquipment>
            ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadEquip)
    }

    suspend fun loadBatteries(): List<QuaviniaBattery> {
        val ownerId = ownerService.getOwner()?.id ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadBatteries)
        val batteryResponse = batteryService.getAll(ownerId)
        return batteryResponse.data as? List<QuaviniaBattery>
            ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadBatteries)
    }

    suspend fun loadChecklists(): List<QuaviniaChecklist> {
        val ownerId = ownerService.getOwner()?.id ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadChecklists)
        val checklistsResponse = checklistRepository.getAll(ownerId)
        return checklistsResponse.data as? List<QuaviniaChecklist>
            ?: throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadChecklists)
    }

    /**
     * Loads the flight with the ID of the given flight. If the flight has no ID, creates it as a draft flight.
     */
    suspend fun loadFlight(flight: QuaviniaFlight): QuaviniaFlight {
        val flightId = flight.id
        // A flight without an ID is not fetched; createDraftFlight stores it and its result is
        // returned.
        if (flightId == null) {
            return createDraftFlight(flight)
        }

        return flightsService.getFlight(flightId).let {
            val loadedFlight = it.data
            // Both a reported error and empty data count as a failed load.
            if(it.error != null || loadedFlight == null) {
                throw ExceptionWithRes(R.string.flightplan_error_couldNotLoadFlight)
            } else {
                loadedFlight
            }
        }
    }

    suspend fun saveFlight(flight: QuaviniaFlight): String {
        // Unlike createDraftFlight, this uses setFlightNew and returns only the saved flight's ID,
        // not a flight.
        val response = flightsService.setFlightNew(flight)
        val savedFlightId = response.data
        if (response.error != null || savedFlightId == null) {
            throw ExceptionWithRes(R.string.flightplan_error_couldNotSaveFlight)
        }
        return savedFlightId
    }

    /**
     * With no replay or buffer, an emit reaches only collectors active at that moment; with none
     * active, the event is dropped.
     */
    val flightRefresher = MutableSharedFlow<Unit>()

    suspend fun saveDocumentToFlight(document: QuaviniaDocument) {
        applyAndGet {
            // A document whose ID already exists is replaced and moves to the end of the list.
            // Without a current flight nothing changes, but the refresher still emits.
            val documents = it.documents.toMutableList()
            val existingDocument = documents.find { doc -> doc.id == document.id }
            if(existingDocument != null) {
                documents.remove(existingDocument)
                documents.add(document)
            } else {
                documents.add(document)
            }
            it.documents = documents
        }
        flightRefresher.emit(Unit)
    }

    suspend fun removeDocumentFromFlight(documentId: String) {
        currentFlight.update { flight ->
            val documents = flight?.documents?.filter { it.id != documentId }?.toMutableList()
            if(documents != null) {
                flight?.documents = documents
            }
            flight
        }
        flightRefresher.emit(Unit)
    }

    suspend fun saveTags(flight: QuaviniaFlight): QuaviniaFlight {
        try {
            val tags = flight.tags

            // Without an owner the flight is returned unchanged and tagsToSave is not set.
            val ownerId = ownerService.getOwner()?.id
                ?: return flight

            val tagsRepository = tagsRepository
            val existingTags = tagsRepository.listTagsOnce(ListTagsPayload(ownerId)).tags

            // Tags are matched by name. For flight tags [a, b] where the owner already has a, a is
            // reused and only b is created.
            val existingSelectedTags = existingTags.filter { existingTag ->
                tags.any { it == existingTag.name }
            }

            val tagsToCreate = tags.filter { tagName ->
                existingSelectedTags.none { it.name == tagName }
            }

            val createdTags = tagsToCreate.map { tagName ->
                coroutineScope {
                    async {
                        tagsRepository.setTag(SetTagPayload(parent = ownerId, name = tagName))
                    }
                }
            }.awaitAll()

            // IDs are ordered with the reused tags first and the new ones after, not in the order
            // of flight.tags.
            flight.tagsToSave = (existingSelectedTags.map { it.id } + createdTags.map { it.id })
        } catch (e: Throwable) {
            // The error is logged and rethrown, so callers still see the failure.
            Timber.d("saving tags error: $e")
            throw e
        }

        return flight
    }

    suspend fun archive(flightId: String?): Boolean {
        // A null or empty ID returns false without calling the service.
        if(flightId.isNullOrEmpty()) {
            return false
        }
        return flightsService.archive(flightId).let { response ->
            response.data == true
        }
    }

    suspend fun getOrCreateEquipmentWithSerial(
        serial: String,
        defaultName: String,
        ownerId: String = ""
    ): QuaviniaEquipment? {
        // Builds an equipment object carrying only the name and serial. The service looks up
        // equipment by that serial or creates it, and its data, which may be null, is returned.
        val equipment = QuaviniaEquipment()
        equipment.name = defaultName
        equipment.serial = serial
        val response = equipmentService.getOrCreateBySerial(ownerId, equipment)
        return response.data
    }

    /**
     * Stores the given flight as a new draft flight and returns the stored flight.
     */
    suspend fun createDraftFlight(flight: QuaviniaFlight): QuaviniaFlight {
        // The caller's flight object itself is marked as a draft before it is sent.
        flight.status = QuaviniaFlightStatus.Draft

        val response = flightsService.setFlight(flight)
        val createdFlight = response.data
        if (response.error != null || createdFlight == null) {
            throw ExceptionWithRes(R.string.flightplan_error_couldNotCreateFlight)
        }
        return createdFlight
    }

    fun clearCurrentFlight() {
        // The previous value returned by getAndUpdate is discarded.
        currentFlight.getAndUpdate {
            null
        }
    }
}
