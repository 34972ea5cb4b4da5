/*
 * Holds a default scroll bar height as a plain Int with no dp unit.
 */
package nl.quavinia.core.compose

object ScrollBarConstants {
    const val DEFAULT_HEIGHT = 100

}
