package nl.quavinia.data.utils

import nl.quavinia.data.R
import nl.quavinia.data.models.core.ExceptionWithRes
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode

/**
 * Turns a failed response into the string resource of a message for the user. The backend's
 * errors read "<code>: <message>", e.g. "401: Invalid email or password".
 */
object ResponseCodeUtils {

    /**
     * The message for any failure that is not recognised.
     */
    val unknownError = R.string.data_error_unknown

    /**
     * Returned instead of a string resource when a serial number is already in use, so the caller
     * can name the kind of asset.
     */
    const val serialExistsError = 10000

    fun toError(response: Response<*>): Int {
        val error = response.error
        if (error is ExceptionWithRes) return error.stringRes
        if (response.responseCode == ResponseCode.TIMEOUT) return unknownError
        val message = error?.message ?: return unknownError
        val code = message.substringBefore(':').trim().toIntOrNull()
        return when {
            message.contains("not verified", ignoreCase = true) ||
                message.contains("not confirmed", ignoreCase = true) -> R.string.data_error_userNotVerified
            message.contains("serial", ignoreCase = true) &&
                message.contains("exists", ignoreCase = true) -> serialExistsError
            code == 409 && message.contains("email", ignoreCase = true) -> R.string.data_error_emailInUse
            code == 401 -> R.string.data_error_invalidPassword
            code == 404 && message.contains("user", ignoreCase = true) -> R.string.data_error_unknownUser
            code == 404 && (message.contains("organization", ignoreCase = true) ||
                message.contains("single sign-on", ignoreCase = true)) -> R.string.data_error_orgDoesNotExist
            code == 403 && message.contains("delete", ignoreCase = true) ->
                R.string.data_error_deletion_permissions_missing
            code == 400 && message.contains("password", ignoreCase = true) -> R.string.data_error_passwordNotStrong
            code == 400 -> R.string.data_error_validation
            else -> unknownError
        }
    }
}
