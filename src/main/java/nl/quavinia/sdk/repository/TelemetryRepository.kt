/*
 * Exposes list and set calls for four telemetry kinds (battery, drone, equipment and ground
 * station), all routed through the shared BasedRepository. Each kind has the same three members: a
 * Flow from observeFunction, a one-shot read from getFunction under the same function name, and a
 * write through function that returns a Result. Function names join a verb and a camelCase kind
 * with a hyphen, as in "list-batteryTelemetry" and "set-batteryTelemetry". The list and set calls
 * of one kind therefore share the same suffix.
 */
package nl.quavinia.sdk.repository

import kotlinx.coroutines.flow.Flow
import nl.quavinia.sdk.BasedRepository
import nl.quavinia.sdk.model.Id
import nl.quavinia.sdk.model.ListBatteryTelemetryPayload
import nl.quavinia.sdk.model.ListBatteryTelemetryResponse
import nl.quavinia.sdk.model.ListDroneTelemetryPayload
import nl.quavinia.sdk.model.ListDroneTelemetryResponse
import nl.quavinia.sdk.model.ListEquipmentTelemetryPayload
import nl.quavinia.sdk.model.ListEquipmentTelemetryResponse
import nl.quavinia.sdk.model.ListGroundStationTelemetryPayload
import nl.quavinia.sdk.model.ListGroundStationTelemetryResponse
import nl.quavinia.sdk.model.Result
import nl.quavinia.sdk.model.SetBatteryTelemetryPayload
import nl.quavinia.sdk.model.SetDroneTelemetryPayload
import nl.quavinia.sdk.model.SetEquipmentTelemetryPayload
import nl.quavinia.sdk.model.SetGroundStationTelemetryPayload

/**
 * Repository for Telemetry-related operations.
 */
class TelemetryRepository(private val basedRepository: BasedRepository) {

    /**
     * Sends the same generic "delete" call with an Id payload as the other repositories here;
     * nothing in the name or payload marks it as telemetry.
     */
    suspend fun delete(id: String): Result {
        return basedRepository.function(
            "delete",
            Id(id = id),
            Result::class
        )
    }

    /**
     * Uses the same name, payload and response class as listBatteryTelemetryOnce below; the two
     * differ only in observeFunction versus getFunction.
     */
    fun listBatteryTelemetry(payload: ListBatteryTelemetryPayload): Flow<ListBatteryTelemetryResponse> {
        return basedRepository.observeFunction(
            "list-batteryTelemetry",
            payload,
            ListBatteryTelemetryResponse::class
        )
    }

    suspend fun listBatteryTelemetryOnce(payload: ListBatteryTelemetryPayload): ListBatteryTelemetryResponse {
        return basedRepository.getFunction(
            "list-batteryTelemetry",
            payload,
            ListBatteryTelemetryResponse::class
        )
    }

    /**
     * Decodes the reply as Result, whereas the set calls in the teams and training repositories
     * decode an Id.
     */
    suspend fun setBatteryTelemetry(payload: SetBatteryTelemetryPayload): Result {
        return basedRepository.function(
            "set-batteryTelemetry",
            payload,
            Result::class
        )
    }

    /**
     * Drone telemetry follows the battery pattern exactly, with "droneTelemetry" as the name
     * suffix for list and set.
     */
    fun listDroneTelemetry(payload: ListDroneTelemetryPayload): Flow<ListDroneTelemetryResponse> {
        return basedRepository.observeFunction(
            "list-droneTelemetry",
            payload,
            ListDroneTelemetryResponse::class
        )
    }

    suspend fun listDroneTelemetryOnce(payload: ListDroneTelemetryPayload): ListDroneTelemetryResponse {
        return basedRepository.getFunction(
            "list-droneTelemetry",
            payload,
            ListDroneTelemetryResponse::class
        )
    }

    suspend fun setDroneTelemetry(payload: SetDroneTelemetryPayload): Result {
        return basedRepository.function(
            "set-droneTelemetry",
            payload,
            Result::class
        )
    }

    /**
     * Equipment telemetry uses the suffix "equipmentTelemetry" for both list calls and the set
     * call below.
     */
    fun listEquipmentTelemetry(payload: ListEquipmentTelemetryPayload): Flow<ListEquipmentTelemetryResponse> {
        return basedRepository.observeFunction(
            "list-equipmentTelemetry",
            payload,
            ListEquipmentTelemetryResponse::class
        )
    }

    suspend fun listEquipmentTelemetryOnce(payload: ListEquipmentTelemetryPayload): ListEquipmentTelemetryResponse {
        return basedRepository.getFunction(
            "list-equipmentTelemetry",
            payload,
            ListEquipmentTelemetryResponse::class
        )
    }

    suspend fun setEquipmentTelemetry(payload: SetEquipmentTelemetryPayload): Result {
        return basedRepository.function(
            "set-equipmentTelemetry",
            payload,
            Result::class
        )
    }

    /**
     * Ground-station telemetry uses the suffix "groundStationTelemetry", in camelCase like the
     * other kinds.
     */
    fun listGroundStationTelemetry(payload: ListGroundStationTelemetryPayload): Flow<ListGroundStationTelemetryResponse> {
        return basedRepository.observeFunction(
            "list-groundStationTelemetry",
            payload,
            ListGroundStationTelemetryResponse::class
        )
    }

    suspend fun listGroundStationTelemetryOnce(payload: ListGroundStationTelemetryPayload): ListGroundStationTelemetryResponse {
        return basedRepository.getFunction(
            "list-groundStationTelemetry",
            payload,
            ListGroundStationTelemetryResponse::class
        )
    }

    /**
     * Like the other telemetry writes, this returns a Result rather than an Id.
     */
    suspend fun setGroundStationTelemetry(payload: SetGroundStationTelemetryPayload): Result {
        return basedRepository.function(
            "set-groundStationTelemetry",
            payload,
            Result::class
        )
    }
}
