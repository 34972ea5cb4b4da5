/*
 * True for instances of the class passed in; null gives false.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

class TagChipTypeCheck(private val receiver: Class<*>) : (Any?) -> Boolean {
    override operator fun invoke(item: Any?): Boolean {
        return receiver.isInstance(item)
    }
}
