/*
 * Names the kinds of drone operation remote control can track.
 */
package nl.quavinia.dji.services.remote

enum class CommandAction {
    None,
    TakeOff,
    Land,
    RTH,
    Steer
}
