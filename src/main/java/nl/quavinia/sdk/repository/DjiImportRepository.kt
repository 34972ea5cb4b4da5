/*
 * Maps DJI import operations one to one onto named server functions through the injected
 * BasedRepository. Every method uses its suspending function call, so none of them returns a Flow.
 * Several methods take a Unit payload, so the function name alone decides what runs. The others
 * send a typed request and get back either a typed response or a generic Result.
 */
package nl.quavinia.sdk.repository

import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.DjiImportFlightsRequest
import nl.quavinia.sdk.model.DjiImportFlightsResponse
import nl.quavinia.sdk.model.DjiImportForgetFlightRequest
import nl.quavinia.sdk.model.DjiImportGetQuaviniaFlightRequest
import nl.quavinia.sdk.model.DjiImportGetQuaviniaFlightResponse
import nl.quavinia.sdk.model.DjiImportGetAvailableFlightsRequest
import nl.quavinia.sdk.model.DjiImportGetAvailableFlightsResponse
import nl.quavinia.sdk.model.DjiImportGetFlightRequest
import nl.quavinia.sdk.model.DjiImportGetFlightResponse
import nl.quavinia.sdk.model.DjiImportLogFileRequest
import nl.quavinia.sdk.model.DjiImportLogFileResponse
import nl.quavinia.sdk.model.DjiImportSyncAvailableResponse
import nl.quavinia.sdk.model.DjiUserLoginDto
import nl.quavinia.sdk.model.SyncStatusResponse

class DjiImportRepository(private val basedRepository: BasedRepository) {

    /**
     * Only the id is sent, wrapped in Id, under the shared "delete" name; nothing in the request
     * names a DJI entity.
     */
    suspend fun delete(id: String): nl.quavinia.sdk.model.Result = basedRepository.function(
        "delete",
        nl.quavinia.sdk.model.Id(id),
        nl.quavinia.sdk.model.Result::class
    )

    /**
     * The DjiUserLoginDto is sent unchanged, and the only answer is a generic Result; the login
     * state is read separately through getDjiLoginStatus.
     */
    suspend fun authorizeDjiUser(payload: DjiUserLoginDto): nl.quavinia.sdk.model.Result =
        basedRepository.function(
            "authorize-djiUser",
            payload,
            nl.quavinia.sdk.model.Result::class
        )


    /**
     * The payload is Unit, so the caller supplies no data and the function name alone selects the
     * server check.
     */
    suspend fun checkParsedFlights(payload: Unit): nl.quavinia.sdk.model.Result =
        basedRepository.function(
            "check-parsedFlights",
            payload,
            nl.quavinia.sdk.model.Result::class
        )


    /**
     * Unlike the generic delete, this targets a flight through its own function name and a
     * dedicated request type.
     */
    suspend fun djiImportForgetQuaviniaFlight(payload: DjiImportForgetFlightRequest): nl.quavinia.sdk.model.Result =
        basedRepository.function(
            "djiImport-forgetQuaviniaFlight",
            payload,
            nl.quavinia.sdk.model.Result::class
        )


    /**
     * getQuaviniaDjiFlight and getDjiFlight call separate server functions with different request
     * and response types, so they are not interchangeable.
     */
    suspend fun getQuaviniaDjiFlight(payload: DjiImportGetQuaviniaFlightRequest): DjiImportGetQuaviniaFlightResponse =
        basedRepository.function(
            "get-quaviniaDjiFlight",
            payload,
            DjiImportGetQuaviniaFlightResponse::class
        )


    /**
     * Takes the plain DJI flight request and returns the DJI-side flight response type.
     */
    suspend fun getDjiFlight(payload: DjiImportGetFlightRequest): DjiImportGetFlightResponse =
        basedRepository.function(
            "get-djiFlight",
            payload,
            DjiImportGetFlightResponse::class
        )


    /**
     * Despite the list name, the request and response types used here are the available-flights
     * ones.
     */
    suspend fun getDjiFlightList(payload: DjiImportGetAvailableFlightsRequest): DjiImportGetAvailableFlightsResponse =
        basedRepository.function(
            "get-djiFlightList",
            payload,
            DjiImportGetAvailableFlightsResponse::class
        )


    /**
     * Takes a Unit payload; the login state comes back only as a generic Result, not as a
     * dedicated status type.
     */
    suspend fun getDjiLoginStatus(payload: Unit): nl.quavinia.sdk.model.Result =
        basedRepository.function(
            "get-djiLoginStatus",
            payload,
            nl.quavinia.sdk.model.Result::class
        )


    /**
     * Takes a Unit payload and returns DjiImportSyncAvailableResponse instead of a generic Result.
     */
    suspend fun getDjiSyncAvailable(payload: Unit): DjiImportSyncAvailableResponse =
        basedRepository.function(
            "get-djiSyncAvailable",
            payload,
            DjiImportSyncAvailableResponse::class
        )


    /**
     * synchronizeDjiFlights returns only a Result, so among the shown methods this is the one that
     * yields a SyncStatusResponse.
     */
    suspend fun getDjiSyncStatus(payload: Unit): SyncStatusResponse =
        basedRepository.function(
            "get-djiSyncStatus",
            payload,
            SyncStatusResponse::class
        )


    /**
     * Imports the flights described by DjiImportFlightsRequest; importDjiLogFile is the separate
     * path that takes a log file request.
     */
    suspend fun importDjiFlightsToQuavinia(payload: DjiImportFlightsRequest): DjiImportFlightsResponse =
        basedRepository.function(
            "import-djiFlightsToQuavinia",
            payload,
            DjiImportFlightsResponse::class
        )


    /**
     * Returns its own DjiImportLogFileResponse rather than the flights import response.
     */
    suspend fun importDjiLogFile(payload: DjiImportLogFileRequest): DjiImportLogFileResponse =
        basedRepository.function(
            "import-djiLogFile",
            payload,
            DjiImportLogFileResponse::class
        )


    /**
     * Takes a Unit payload, like authorize's status counterpart getDjiLoginStatus, and answers
     * with a generic Result.
     */
    suspend fun logoutDjiUser(payload: Unit): nl.quavinia.sdk.model.Result =
        basedRepository.function(
            "logout-djiUser",
            payload,
            nl.quavinia.sdk.model.Result::class
        )


    /**
     * Takes a Unit payload and reports only a generic Result.
     */
    suspend fun synchronizeDjiFlights(payload: Unit): nl.quavinia.sdk.model.Result =
        basedRepository.function(
            "synchronize-djiFlights",
            payload,
            nl.quavinia.sdk.model.Result::class
        )

}
