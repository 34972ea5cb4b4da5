/*
 * States a Response can hold; only SUCCESS makes isSuccess true.
 */
package nl.quavinia.data.models.core

enum class ResponseCode {
    LOADING, SUCCESS, OTHER, NOT_FOUND, TIMEOUT
}
