/*
 * Turns Class.isInstance into a one-argument function fixed to one class, giving true only for
 * values of that class or its subtypes.
 */
package nl.quavinia.feature_flightplan.ui.flightplan.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to Class.isInstance on the given class
class ClassInstanceCheckWithPayload(boundClass: Any?) : FunctionReferenceImpl(
    1, boundClass, Class::class.java, "isInstance", "isInstance(Ljava/lang/Object;)Z", 0
), (Any?) -> Any? {

    /**
     * A non-Class receiver makes the cast throw ClassCastException; for a null argument the result
     * is false.
     */
    override fun invoke(p1: Any?): Boolean {
        return (receiver as Class<*>).isInstance(p1)
    }
}
