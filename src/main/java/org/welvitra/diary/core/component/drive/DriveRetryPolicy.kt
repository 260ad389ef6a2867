/*
 * Retries a failed Drive call after a random pause when its status is transient, or else throws
 * the caller's error, with the caller passing the retry count back in on each call.
 */
package org.welvitra.diary.core.component.drive

import kotlin.ranges.random
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay

import org.welvitra.diary.core.extensionFunction.loge

/**
 * Retry logic for Drive API calls when the server returns a transient HTTP status code.
 */
object DriveRetryPolicy {

    /**
     * With counts starting at 0, the block reruns at most three times.
     */
    private const val MAX_RETRIES = 3
    private val TRANSIENT_HTTP_CODES = setOf(429, 502, 503, 504) // 429=Too Many Requests, 5xx=server

    /**
     * A random pause of 1000 to 3000 ms, both ends included, spreads retries apart.
     */
    private fun retryDelay(): Duration = (1000L..3000L).random().toDuration(DurationUnit.MILLISECONDS)

    suspend fun <T> retryOrError(
        tag: String,
        id: String,
        statusCode: Int,
        data: String,
        timesRetry: Int,
        retryBlock: suspend (Int) -> T,
        toError: (String) -> Throwable,
    ): T {
        if (statusCode !in TRANSIENT_HTTP_CODES || timesRetry >= MAX_RETRIES) {
            // For example, data "busy" after 2 retries becomes "busy (after 2 retries)".
            throw toError(if (timesRetry > 0) "$data (after $timesRetry retries)" else data)
        }
        loge { "$tag: transient $statusCode for $id, retry ${timesRetry + 1}/$MAX_RETRIES" }
        delay(retryDelay())
        return retryBlock(timesRetry + 1)
    }
}
