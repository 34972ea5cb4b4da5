/*
 * Holds an id and optional avatar; notifications reference it through their asset field.
 */
package nl.quavinia.data.models.user

data class QuaviniaNotificationAsset(
    var id: String,
    var avatar: String? = null
)
