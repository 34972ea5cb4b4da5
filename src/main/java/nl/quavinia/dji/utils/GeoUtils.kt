package nl.quavinia.dji.utils

import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import nl.quavinia.data.models.core.QuaviniaLocation

/**
 * Positional mapping: QuaviniaLocation must take latitude, longitude, altitude in this order.
 */
fun LocationCoordinate3D.toQuaviniaLocation() = QuaviniaLocation(latitude, longitude, altitude)
