package org.welvitra.diary.core.component

/**
 * Success and HttpError both come from a response. Error holds a thrown failure.
 */
sealed class NetworkingResult {

    data class Success(
        val data: String,
        /**
         * HTTP response headers, with multiple values per name joined by ", "
         * (see [toNetworkingResult]). Nullable when headers are not available.
         */
        val headers: Map<String, String?>?
    ) : NetworkingResult()

    data class HttpError(
        val url: String,
        val statusCode: Int,
        val data: String
    ) : NetworkingResult() {
        /**
         * Only builds the exception. The caller decides whether to throw it.
         */
        fun getAsApiException() = ApiException(
            rawUrl = url, returnCode = statusCode, message = data
        )
    }

    data class Error(
        val url: String,
        val message: String,
        val error: Throwable
    ) : NetworkingResult() {
        /**
         * The resulting NetworkingException redacts secret query values from url.
         */
        fun getAsException() = NetworkingException(
            rawUrl = url,
            error = message,
            throwable = error
        )
    }
}
