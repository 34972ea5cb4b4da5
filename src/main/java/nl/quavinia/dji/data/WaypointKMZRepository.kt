/*
 * Builds a KMZ mission file for a flight by reading the connected aircraft's product type and
 * camera type through the DJI key-value SDK. It maps them to numeric drone, sub-type and payload
 * codes and sends these with the flight id to WaypointsGeneratorApi. The returned flow goes
 * through saveFile, so the downloaded content lands in a file in the public Downloads directory.
 * The file name is a timestamp fixed when the repository is created, so getFileName,
 * constructFullFilePath and downloadGeneratedKmz all refer to the same file for one instance.
 */
package nl.quavinia.dji.data

import android.os.Environment

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.CameraType
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.wpmz.value.mission.WaylineDroneType
import dji.v5.common.error.IDJIError
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.utils.common.FileUtils

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.Flow

import nl.quavinia.dji.domain.WaypointsGeneratorApi
import nl.quavinia.dji.model.kmz_convert.DownloadState
import nl.quavinia.dji.model.kmz_convert.DroneDetails
import nl.quavinia.dji.model.kmz_convert.KmzConvertPayload
import nl.quavinia.dji.utils.saveFile

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import timber.log.Timber

private const val KMZ_EXTENSION = ".kmz"

class WaypointKMZRepository(
    private val waypointsGeneratorApi: WaypointsGeneratorApi
) {

    private val dtfOut: DateTimeFormatter = DateTimeFormat.forPattern("MMddyyyyHHmmss")
    /**
     * Evaluated once per instance as fourteen digits (month, day, year, hour, minute, second), so
     * every download from the same instance reuses this one name.
     */
    private val fileName = dtfOut.print(DateTime.now())

    fun getFileName(): String {
        // Hands the full path and the extension to FileUtils.getFileName, so the exact result
        // depends on that library.
        return FileUtils.getFileName(constructFullFilePath(), KMZ_EXTENSION)
    }

    /**
     * Builds the same path that downloadGeneratedKmz writes to.
     */
    fun constructFullFilePath(): String {
        val download =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return "${download.absolutePath}/${fileName}${KMZ_EXTENSION}"
    }

    /**
     * Throws the getOrThrow exception before any request when the product type is null or can't be
     * read; an unreadable camera type only makes the sub-type and payload fall back to 0.
     */
    suspend fun downloadGeneratedKmz(flightId: String): Flow<DownloadState> {
        val filePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/${fileName}" + KMZ_EXTENSION
        // createNewFile returns false without error if the file already exists, as on a second
        // call with the same instance.
        File(filePath).createNewFile()

        val droneModel = getDroneModel().getOrThrow()

        debugLog("createMissionConfig() wayLineDroneType: ${getWayLineDroneType(droneModel)}")

        // Any Throwable from the synchronous camera read leaves this null, which the mapping
        // helpers and the defaults below turn into 0.
        var cameraType: CameraType? = null
        try {
            cameraType = CameraKey.KeyCameraType.create().get()
        } catch (ex: Throwable) {
            // camera type stays null when it can't be read
        }

        // Each unknown code becomes 0; for example an M300_RTK with an unlisted camera sends
        // payload 0 but still gets its drone type from getWayLineDroneType.
        val details = DroneDetails(
            getWayLineDroneType(droneModel)?.value() ?: 0,
            getDroneSubType(cameraType) ?: 0,
            getPayloadType(droneModel, cameraType)
                ?: 0
        )
        return waypointsGeneratorApi.getKmzMission(
            KmzConvertPayload(
                missionId = flightId,
                details
            )
        )
            .saveFile(filePath)
    }

    /**
     * Only four product types have payload codes, each only for its listed cameras, and M300_RTK
     * and M350_RTK share the same three; any other pair yields null.
     */
    private fun getPayloadType(droneModel: ProductType, cameraType: CameraType?): Int? {
        return when (droneModel) {
            ProductType.M350_RTK -> {
                when (cameraType) {
                    CameraType.ZENMUSE_H20 -> 42
                    CameraType.ZENMUSE_H20T -> 43
                    CameraType.ZENMUSE_H20N -> 61
                    else -> null
                }
            }
            ProductType.M300_RTK -> {
                when (cameraType) {
                    CameraType.ZENMUSE_H20 -> 42
                    CameraType.ZENMUSE_H20T -> 43
                    CameraType.ZENMUSE_H20N -> 61
                    else -> null
                }
            }
            ProductType.M30_SERIES -> {
                when (cameraType) {
                    CameraType.M30 -> 52
                    CameraType.M30T -> 53
                    else -> null
                }
            }
            ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES -> {
                when (cameraType) {
                    CameraType.M3E -> 66
                    CameraType.M3T -> 67
                    CameraType.M3M -> 68
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Depends only on the camera: null stays null and any unlisted camera maps to 0, so the caller
     * sends 0 in both cases.
     */
    private fun getDroneSubType(cameraType: CameraType?): Int? {
        return when (cameraType) {
            null -> null
            CameraType.M30, CameraType.M3E -> 0
            CameraType.M30T, CameraType.M3T -> 1
            CameraType.M3M -> 2
            else -> 0
        }
    }

    /**
     * M30_SERIES and DJI_MAVIC_3 both ask find for 67, and every unlisted product asks for 0; a
     * null result is logged and sent as 0 by the caller.
     */
    private fun getWayLineDroneType(droneModel: ProductType): WaylineDroneType? {
        return WaylineDroneType.find(
            when (droneModel) {
                ProductType.M300_RTK -> 60
                ProductType.M350_RTK -> 89
                ProductType.M30_SERIES -> 67
                ProductType.DJI_MAVIC_3 -> 67
                ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES -> 77
                else -> 0
            }
        )
    }

    /**
     * Turns the callback-based get into a suspend call; a null product type and an SDK error both
     * resume with a failed Result carrying a message.
     */
    private suspend fun getDroneModel(): Result<ProductType> = suspendCoroutine {
        ProductKey.KeyProductType.create()
            .get({ productType: ProductType? ->
                debugLog("getDroneModel() onSuccess $productType")
                if (productType != null) {
                    it.resume(Result.success(productType))
                } else {
                    it.resume(Result.failure(Throwable("product type is null")))
                }
            }, { error: IDJIError ->
                debugLog("getDroneModel() onFailure error: $error")
                it.resume(Result.failure(Throwable(error.toString())))
            })
    }

    /**
     * Prefixes every message with the class name so these Timber debug lines can be filtered.
     */
    private fun debugLog(msg: String) {
        Timber.d("WaypointKMZRepository :: $msg")
    }
}
