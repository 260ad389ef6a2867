/*
 * Adds Play Billing helpers on BillingResult and response codes: success and user-cancel checks,
 * readable code names, and conversion of a failed result into a BillingException. asException
 * wraps codes meaning the billing service is unavailable, disconnected or timed out as AgentError.
 * It wraps every other code as Other, which is also sent to CrashReporter before being returned.
 */
package app.ixbetro.ixbetro.component

import com.android.billingclient.api.BillingClientStateListener
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.delay
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.single
import common.currentThreadName
import kotlin.time.Duration.Companion.milliseconds
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.subscription.BillingException
import org.welvitra.diary.core.extensionFunction.loge

/**
 * True only for OK; any other code, including USER_CANCELED, is not a success.
 */
val com.android.billingclient.api.BillingResult.isSuccess get() = responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK
val com.android.billingclient.api.BillingResult.isUserCanceled get() = responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED

/**
 * Names a response code for log and exception messages; codes not listed come out as text such as
 * unknown: 42.
 */
private fun describeBillingResponseCode(code: Int): String = when (code) {
    com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
    com.android.billingclient.api.BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
    com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR -> "ERROR"
    com.android.billingclient.api.BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
    com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
    com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
    com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
    com.android.billingclient.api.BillingClient.BillingResponseCode.OK -> "OK"
    com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
    com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
    com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
    com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
    else -> "unknown: $code"
}

/**
 * Builds the exception but does not throw it; debug is placed before the code name, and the
 * billing library's debugMessage is appended.
 */
@Suppress("SameParameterValue")
private fun com.android.billingclient.api.BillingResult.asException(debug: String = ""): Throwable  {
    @Suppress("IfThenToElvis")
    return if (responseCode.isAgentErrorResponseCode) {
        BillingException.AgentError("BillingHelperPlayStoreImpl billingResult error, agent error: $debug ${describeBillingResponseCode(responseCode)}, $debugMessage")
    } else {
        BillingException.Other("BillingHelperPlayStoreImpl billingResult error, $debug ${describeBillingResponseCode(responseCode)} $debugMessage").let {
            CrashReporter.logException(it)
            return it
        }
    }
}

/**
 * Exactly four codes count as agent errors: billing unavailable, service unavailable, service
 * disconnected and service timeout; all others, including ERROR and DEVELOPER_ERROR, do not.
 */
private val Int.isAgentErrorResponseCode: Boolean get() = when (this) {
    com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
    com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
    com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
    com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> true
    else -> false
}
