/*
 * The outcome of setting a DJI value, either success or failure, with no payload.
 */
package nl.quavinia.dji.ui.settings.model

sealed interface DjiSetValueResult {
    object Success : DjiSetValueResult
    object Failure : DjiSetValueResult
}
