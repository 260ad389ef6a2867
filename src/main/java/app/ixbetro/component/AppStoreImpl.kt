package app.ixbetro.component

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

import common.currentThreadName

import org.welvitra.diary.core.component.subscription.BillingException
import org.welvitra.diary.core.extensionFunction.loge

fun BillingResult.isSuccess() = responseCode == 0
fun BillingResult.isUserCanceled() = responseCode == 1

// Retry policy for Google Play Billing `startConnection`.
private const val INIT_MAX_RETRIES = 4
private const val INIT_RETRY_DELAY_MS = 500L

private suspend fun BillingClient.startConnection(): BillingClient {
    return suspendCancellableCoroutine {
        loge { " startConnection: on thread: ${currentThreadName()}" }

        startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(setupResponse: BillingResult) {
                if (setupResponse.isSuccess()) {
                    if (it.isActive) it.resume(this@startConnection)
                } else {
                    // A failed setup still counts as connected if the client already reports
                    // ready.
                    if (isReady) {
                        if (it.isActive) it.resume(this@startConnection)
                    } else {
                        if (it.isActive) it.resumeWithException(setupResponse.asException("startConnection"))
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect before setup finishes fails this attempt. After a resume, isActive
                // is false, so later disconnects are ignored here.
                if (it.isActive) it.resumeWithException(BillingException.AgentError("onBillingServiceDisconnected can't connect"))
            }

        })
    }
}

/**
 * Up to 4 attempts, with a 500 ms wait before each one except the first, so at most 1500 ms of
 * waiting. Returns on the first success. Otherwise it rethrows the error from the last attempt.
 */
private suspend fun BillingClient.startConnectionWithRetry(): BillingClient {
    var lastError: Throwable? = null
    repeat(INIT_MAX_RETRIES) { attempt ->
        try {
            if (attempt > 0) delay(INIT_RETRY_DELAY_MS)
            return startConnection()
        } catch (t: CancellationException) {
            // don't swallow cancellation
            throw t
        } catch (t: Throwable) {
            lastError = t
        }
    }
    // Non-null here only because INIT_MAX_RETRIES is at least 1 and every attempt failed. A value
    // of 0 would throw a NullPointerException instead.
    throw lastError!!
}

// Connection-related response codes become AgentError; anything else is reported and returned as Other.
private fun BillingResult.asException(debug: String = ""): Throwable {
    return if (isAgentErrorResponseCode(responseCode)) {
        BillingException.AgentError("${"BillingHelperPlayStoreImpl billingResult error, agent error:"} $debug ${responseCode.describeBillingResponseCode()}, $debugMessage")
    } else {
        val e = BillingException.Other("${"BillingHelperPlayStoreImpl billingResult error,"} $debug ${responseCode.describeBillingResponseCode()} $debugMessage")
        // Only non-connection errors are sent to CrashReporter. AgentError is just returned.
        CrashReporter.logException(e)
        e
    }
}

private fun isAgentErrorResponseCode(responseCode: Int): Boolean {
    return when (responseCode) {
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT, //   -3	The request has reached the maximum timeout before Google Play responds.
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, //   -1	The app is not connected to the Google Play service.
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE, //   2	The network connection is down.
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        12 -> true
        else -> false
    }
}

/**
 * Codes not listed become "unknown: " plus the raw number, so logs still show the value.
 */
private fun Int.describeBillingResponseCode() = when (this) {
    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
    BillingClient.BillingResponseCode.OK -> "OK"
    BillingClient.BillingResponseCode.ERROR -> "ERROR"
    BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
    else -> "unknown: $this"
}
