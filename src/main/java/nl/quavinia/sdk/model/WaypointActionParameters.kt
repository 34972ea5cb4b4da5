/*
 * Groups the optional parameter sets for waypoint actions; every field defaults to null, so an
 * instance can be built empty and filled by property assignment.
 */
package nl.quavinia.sdk.model

data class WaypointActionParameters(
    var gimbalRotate: GimbalRotateActionParameters?  = null,
    var hold: HoldActionParameters? = null,
    var takePhoto: TakePhotoActionParameters? =null,
    var startRecord: StartRecordActionParameters? = null,
    var stopRecord: StartRecordActionParameters? = null,
    var zoom: ZoomActionParameters? = null,
    var rotateYaw: RotateYawActionParameters? = null,
    var orientedShoot: OrientedShootActionParameters? = null
)
