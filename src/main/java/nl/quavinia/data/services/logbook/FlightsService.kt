/*
 * Wraps the SDK's flight calls: it reads flights as one-off responses or live flows, saves whole
 * flights or single fields, and archives them. SDK results pass through FlightTransformer or
 * FlightSummaryTransformer into QuaviniaFlight models. Owners on single flights are then replaced
 * by OwnerService's current owner or by a team from TeamService. One-shot calls run inside
 * SdkCallHelper's safeSdk or safeSdkResponse wrappers, which return a Response. The in-progress
 * flights flow is cached, together with the owner it was built for and the last list it emitted.
 */
package nl.quavinia.data.services.logbook

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import nl.quavinia.data.models.core.Owner
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode
import nl.quavinia.data.models.logbook.QuaviniaFlight
import nl.quavinia.data.models.logbook.QuaviniaFlightStatus
import nl.quavinia.data.models.logbook.QuaviniaFlightType
import nl.quavinia.data.models.team.QuaviniaTeam
import nl.quavinia.data.services.team.TeamService
import nl.quavinia.data.services.user.UserService
import nl.quavinia.data.services.workspace.OwnerService
import nl.quavinia.data.transformers.logbook.FlightSummaryTransformer
import nl.quavinia.data.transformers.logbook.FlightTransformer
import nl.quavinia.data.utils.SdkCallHelper
import nl.quavinia.sdk.QuaviniaSdk
import nl.quavinia.sdk.model.FlightStatus
import nl.quavinia.sdk.model.ListFlightsFilter
import nl.quavinia.sdk.model.ListFlightsPayload
import nl.quavinia.sdk.model.Orders
import nl.quavinia.sdk.model.QueryFlightPayload
import nl.quavinia.sdk.model.SetFlightPayload
import nl.quavinia.sdk.model.SortingOrder
import timber.log.Timber

class FlightsService(
    private val quaviniaSdk: QuaviniaSdk,
    val ownerService: OwnerService,
    val flightTransformer: FlightTransformer,
    val teamService: TeamService,
    val flightSummaryTransformer: FlightSummaryTransformer,
    private val sdkCallHelper: SdkCallHelper,
    private val userService: UserService,
) {

    /**
     * Owner passed to the latest observeInProgressFlightsForPilot call, compared there to decide
     * whether the cached flow can be reused.
     */
    private var flightsOwner: Owner? = null

    fun observeFlight(flightId: String): Flow<QuaviniaFlight> {
        val flightFlow = quaviniaSdk.flights.queryFlight(
            QueryFlightPayload(
                flightId, userService.getCurrentUser().id,
                null,
                true,
                true,
                null,
                null,
                false,
                null,
                true
            )
        )

        // The owner is resolved again on every emission, so a change of the current owner shows up
        // on the next update of the flight.
        return flightFlow.map {
            val quaviniaFlight = flightTransformer.toModel(it)
            val currentOwner = ownerService.getOwner()
            //Check current owner state
            if (currentOwner?.id == it.owner?.id) {
                quaviniaFlight.owner = currentOwner
            } else {
                // Only owner ids starting with "te" are fetched from TeamService; any other
                // mismatched owner keeps what the transformer produced.
                if (it.owner?.id?.startsWith("te") == true) {
                    quaviniaFlight.owner = teamService.getId(it.owner?.id ?: "").data
                }
            }
            // The requested id always overrides whatever id the transformer set.
            quaviniaFlight.id = flightId
            quaviniaFlight
        }
    }

    /**
     * Same save as setFlight, but returns only the id from the SDK without reading the flight
     * back.
     */
    suspend fun setFlightNew(flight: QuaviniaFlight, fromTemplate: Boolean = false): Response<String> {
        return sdkCallHelper.safeSdk {
            val transformFlight = flightTransformer.toDto(flight)
            // A DTO that already has an id is sent with its parent cleared.
            if (transformFlight.id != null) {
                transformFlight.parent = null
            }
            // The templated mission is copied only when saving from a template; otherwise the
            // transformer's mission is kept.
            if (fromTemplate) {
                transformFlight.mission = flight.templatedMission
            }
            val setFlightResponse = quaviniaSdk.flights.setFlight(transformFlight)
            setFlightResponse.id
        }
    }

    suspend fun setFlight(flight: QuaviniaFlight, fromTemplate: Boolean = false): Response<QuaviniaFlight> {
        return sdkCallHelper.safeSdkResponse {
            val transformFlight = flightTransformer.toDto(flight)
            if (transformFlight.id != null) {
                transformFlight.parent = null
            }
            if (fromTemplate) {
                transformFlight.mission = flight.templatedMission
            }
            val setFlightResponse = quaviniaSdk.flights.setFlight(transformFlight)
            // Reads the saved flight back through getFlight, so the caller gets the model with the
            // owner resolved.
            getFlight(setFlightResponse.id)
        }
    }

    /**
     * Sends a payload carrying only the id and status; the result is discarded, so callers cannot
     * see a failure.
     */
    suspend fun setFlightStatus(flightId: String, status: QuaviniaFlightStatus) {
        sdkCallHelper.safeSdk {
            quaviniaSdk.flights.setFlight(
                SetFlightPayload(
                    id = flightId,
                    status = status.convertToDto()
                )
            )
        }
    }

    /**
     * Sends only the id and drone id; a flight without a drone sends a null drone.
     */
    suspend fun addDroneToFlight(flight: QuaviniaFlight) {
        sdkCallHelper.safeSdk {
            quaviniaSdk.flights.setFlight(
                SetFlightPayload(
                    id = flight.id,
                    drone = flight.drone?.id
                )
            )
        }
    }

    suspend fun getFlight(id: String): Response<QuaviniaFlight> {
        return sdkCallHelper.safeSdk {
            val flightModel = flightTransformer.toModel(
                quaviniaSdk.flights.queryFlightOnce(
                    QueryFlightPayload(
                        id = id, requestUserId = userService.getCurrentUser().id
                    )
                )
            )

            // A team owner with a non-empty id is swapped for TeamService's record; if that lookup
            // has no data the owner becomes null.
            if (flightModel.owner is QuaviniaTeam && !flightModel.owner?.id.isNullOrEmpty()) {
                flightModel.owner = teamService.getId(flightModel.owner?.id!!).data
            }

            flightModel.id = id

            flightModel
        }

    }

    /**
     * Defaults fetch 25 flights sorted by takeOffTime descending; empty status or type lists are
     * passed as empty filters.
     */
    fun subscribeToFlights(
        ownerId: String,
        statusList: List<QuaviniaFlightStatus> = emptyList(),
        typeList: List<QuaviniaFlightType> = emptyList(),
        limit: Int = 25,
        sortBy: String = "takeOffTime",
    ): Flow<Response<List<QuaviniaFlight>>> {
        Timber.d("Subscribe to flights with params: $ownerId, $statusList, $limit")

        return quaviniaSdk.flights.listFlights(
            ListFlightsPayload(
                ownerId, limit,
                null,
                SortingOrder(
                    sortBy,
                    Orders.Descending
                ), userService.getCurrentUser().id,
                null,
                ListFlightsFilter(
                    typeList.map { it.convertToDto() },
                    statusList.map { it.convertToFilter() },
                    null, null, null, null, null, null, null, null, null, null, null,
                    false
                ),
                false,
                false,
                false,
                false
            )
        ).map {
            Response(flightSummaryTransformer.toModels(it.flights))
        }.catch {
            Timber.d("${FlightsService::class.java}:: Failed to fetch flights list flow: ${it.message}")
            // Any upstream error ends the flow after one NOT_FOUND response; nothing is retried.
            emit(Response(errorCode = ResponseCode.NOT_FOUND))
        }
    }


    private var inProgressFlightsFlow: Flow<List<QuaviniaFlight>>? = null

    /**
     * Last list emitted by the in-progress flow; it only changes while that flow is being
     * collected.
     */
    var inProgressFlights = emptyList<QuaviniaFlight>()

    suspend fun archive(id: String): Response<Boolean> {
        return sdkCallHelper.safeSdk {
            quaviniaSdk.flights.delete(id).success
        }
    }

    /**
     * Returns the cached flow unless none exists or the owner id differs from the previous call.
     * For example, calling with owner A, then A again, reuses one flow, and calling with B
     * rebuilds it. An owner with a null id gets whatever flow is cached, possibly null.
     */
    fun observeInProgressFlightsForPilot(owner: Owner): Flow<List<QuaviniaFlight>>? {
        val memberId = ownerService.getUserMemberId(userService.getCurrentUser().id)
        if (owner.id != null && (inProgressFlightsFlow == null || owner.id != flightsOwner?.id)) {

            inProgressFlightsFlow = quaviniaSdk.flights.listFlights(
                ListFlightsPayload(
                    id = owner.id!!,
                    sort = SortingOrder(
                        "takeOffTime",
                        Orders.Descending
                    ), requestUserId = userService.getCurrentUser().id,
                    filter = ListFlightsFilter(
                        flightStatus = listOf(FlightStatus.InProgress),
                        pilot = if (memberId == null) emptyList() else listOf(memberId)
                    )
                )
            ).map {
                inProgressFlights = flightSummaryTransformer.toModels(it.flights)
                inProgressFlights
            }
        }
        // Recorded even when no flow was built, so the next call compares against this owner.
        flightsOwner = owner
        return inProgressFlightsFlow
    }
}
