/*
 * Data-less Response fixed to ResponseCode.LOADING, signalling work still in progress.
 */
package nl.quavinia.data.models.core

class Loading<T> : Response<T>(null, ResponseCode.LOADING)
