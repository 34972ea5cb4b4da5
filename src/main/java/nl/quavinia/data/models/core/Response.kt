/*
 * Wraps optional data with a ResponseCode and an optional error; only SUCCESS counts as success,
 * and the helpers carry a failure's code and error over into another type.
 */
package nl.quavinia.data.models.core

open class Response<T> constructor(
    val data: T?, var responseCode: ResponseCode, val error: Throwable? = null
) {
    constructor(data: T) : this(data, ResponseCode.SUCCESS)
    constructor(errorCode: ResponseCode, error: Throwable? = null) : this(null, errorCode, error)

    var observed: Boolean = false

    val isSuccess: Boolean
        get() = responseCode == ResponseCode.SUCCESS

    /**
     * Non-success results drop the data but keep the code and error.
     */
    fun <R> asOrError(data: R): Response<R> {
        return if (isSuccess) Response(data) else Response(responseCode, error)
    }

    companion object {
        fun <R> failed(other: Response<*>): Response<R> {
            return Response(other.responseCode, other.error)
        }
    }


}
