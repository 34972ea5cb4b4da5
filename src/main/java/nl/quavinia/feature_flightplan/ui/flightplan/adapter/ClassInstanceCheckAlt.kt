/*
 * Instance-of predicate: true when the item's class is the wrapped class or extends it.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

class ClassInstanceCheckAlt(private val clazz: Class<*>) : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = clazz.isInstance(item)
}
