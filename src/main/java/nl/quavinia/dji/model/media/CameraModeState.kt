/*
 * Enumerates three camera states: Photo, Video and Recording, in declaration order.
 */
package nl.quavinia.dji.model.media

enum class CameraModeState {
    Photo,
    Video,
    Recording
}
