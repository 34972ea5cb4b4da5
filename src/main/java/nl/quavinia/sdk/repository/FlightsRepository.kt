/*
 * Groups the flight functions of the backend behind BasedRepository, with the widest set of calls
 * among these repositories: duplicate, CSV export, location and flight lists, a single-flight
 * query, save and delete. One-shot actions suspend on function and decode into Id, String or
 * Result. Each list and query is offered twice, through observeFunction and through the suspending
 * getFunction, with identical arguments.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.DuplicateFlightPayload
import nl.quavinia.sdk.model.ExportFlightsCSVPayload
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListFlightLocationsPayload
import nl.quavinia.sdk.model.ListFlightLocationsResponse
import nl.quavinia.sdk.model.ListFlightsPayload
import nl.quavinia.sdk.model.ListFlightsResponse
import nl.quavinia.sdk.model.QueryFlightPayload
import nl.quavinia.sdk.model.QueryFlightResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetFlightPayload

class FlightsRepository(private val basedRepository: BasedRepository) {

    /**
     * Duplication takes its own payload type and yields an Id, separate from setFlight.
     */
    suspend fun duplicateFlight(payload: DuplicateFlightPayload) = basedRepository.function("duplicate-flight", payload, Id::class)
    
    /**
     * The export reply is decoded into String::class, so the result arrives as one String rather
     * than as a model object.
     */
    suspend fun exportFlightsCsv(payload: ExportFlightsCSVPayload) = basedRepository.function("export-flights-csv", payload, String::class)
    
    fun listFlightLocations(payload: ListFlightLocationsPayload) = basedRepository.observeFunction("list-flightLocations", payload, ListFlightLocationsResponse::class)
    suspend fun listFlightLocationsOnce(payload: ListFlightLocationsPayload) = basedRepository.getFunction("list-flightLocations", payload, ListFlightLocationsResponse::class)
    
    fun listFlights(payload: ListFlightsPayload) = basedRepository.observeFunction("list-flights", payload, ListFlightsResponse::class)
    suspend fun listFlightsOnce(payload: ListFlightsPayload) = basedRepository.getFunction("list-flights", payload, ListFlightsResponse::class)
    
    fun queryFlight(payload: QueryFlightPayload) = basedRepository.observeFunction("query-flight", payload, QueryFlightResponse::class)
    suspend fun queryFlightOnce(payload: QueryFlightPayload) = basedRepository.getFunction("query-flight", payload, QueryFlightResponse::class)
    
    suspend fun setFlight(payload: SetFlightPayload) = basedRepository.function("set-flight", payload, Id::class)
    
    suspend fun delete(id: String) = basedRepository.function("delete", Id(id), Result::class)
}
