package org.welvitra.diary.core.component

import component.backend.EntityTooLargeException
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.DeserializationStrategy
import operation.sync.OversizedEntityInfo
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Runs block, and again up to times more times while it throws; the last failure is rethrown.
 * Cancellation is never retried.
 */
suspend fun <T> retrying(times: Int, block: suspend () -> T): T {
    var attempt = 0
    while (true) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (attempt >= times) throw e
            attempt++
            loge { "retrying: attempt $attempt of $times after: ${e.message}" }
        }
    }
}

/**
 * A backend answer that is not a success becomes an exception: 413 lists the entities that are
 * too large, other HTTP errors become ApiException, transport failures NetworkingException.
 */
fun NetworkingResult.throwIfBackendError() {
    when (this) {
        is NetworkingResult.Success -> Unit
        is NetworkingResult.HttpError ->
            if (statusCode == 413) throw EntityTooLargeException(OversizedEntityInfo.listFromJson(data))
            else throw getAsApiException()
        is NetworkingResult.Error -> throw NetworkingException(url, message, error)
    }
}

/** The body of a successful backend answer, read with deserializer; failures throw as above. */
fun <T> NetworkingResult.toBackendResultValue(deserializer: DeserializationStrategy<T>): T {
    throwIfBackendError()
    return JSON.parse(deserializer, (this as NetworkingResult.Success).data)
}
