/*
 * Models an API call outcome tagged with the API name and converts a NetworkingResult into one.
 * Success holds a parsed value; Error splits into connection, authentication, HTTP-status and
 * other failures, each with an optional message.
 */
package component

import org.welvitra.diary.core.component.NetworkingResult

sealed class ApiResult<T>(open val apiName: String) {
    data class Success<T : Any>(override val apiName: String, val result: T): ApiResult<T>(apiName)

    sealed class Error<T>(override val apiName: String, open val message: String?): ApiResult<T>(apiName) {
        data class Connection<T>(override val apiName: String) : Error<T>(apiName, null)
        data class Authentication<T>(override val apiName: String) : Error<T>(apiName, null)
        data class Internal<T>(override val apiName: String, val statusCode: Int, override val message: String) : Error<T>(apiName, message)
        data class Other<T>(override val apiName: String, override val message: String, val error: Throwable?): Error<T>(apiName, message)
    }
}

/**
 * HTTP errors keep their status code and use the response data as the message. Only Success calls
 * onSuccess, so an exception it throws reaches the caller. This conversion never produces
 * Connection or Authentication.
 */
fun <T : Any>NetworkingResult.toApiResult(apiName: String, onSuccess: (String)->(T)): ApiResult<T> {
    return when (this) {
        is NetworkingResult.HttpError -> ApiResult.Error.Internal(apiName, statusCode, data)
        is NetworkingResult.Success -> ApiResult.Success<T>(apiName, result = onSuccess(data))
        is NetworkingResult.Error -> ApiResult.Error.Other(apiName, message, error)
    }
}
