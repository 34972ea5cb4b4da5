/*
 * Reads the product type and the flight-controller serial number through the DJI KeyManager and
 * builds a QuaviniaDrone from them. Each read suspends until the SDK callback answers. A failed
 * read resumes with the default passed to djiCallback rather than throwing.
 */
package nl.quavinia.dji.utils

import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.KeyManager
import kotlin.coroutines.suspendCoroutine
import nl.quavinia.data.models.library.QuaviniaDrone

class ProductHelper {
    companion object {
        /**
         * Returns the enum constant's name, so a failed read yields "UNKNOWN".
         */
        suspend fun getDroneModel(): String =
            suspendCoroutine { cont ->
                KeyManager.getInstance().getValue(
                    KeyTools.createKey(ProductKey.KeyProductType),
                    CallbackHelper.djiCallback<ProductType>(cont, ProductType.UNKNOWN)
                )
            }.name

        suspend fun getDroneSerial() =
            suspendCoroutine { cont ->
                KeyManager.getInstance().getValue(
                    KeyTools.createKey(FlightControllerKey.KeySerialNumber),
                    CallbackHelper.djiCallback<String>(cont, "")
                )
            }

        /**
         * The two reads run one after the other, and fillTemplate is called only after model and
         * serial are set.
         */
        suspend fun getQuaviniaDrone(): QuaviniaDrone {
            val drone = QuaviniaDrone()
            drone.model = getDroneModel()
            drone.serial = getDroneSerial()
            drone.fillTemplate()
            return drone
        }
    }
}
