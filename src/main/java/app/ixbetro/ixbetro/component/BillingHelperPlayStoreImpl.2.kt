package app.ixbetro.ixbetro.component

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.delay
import com.badoo.reaktive.single.retry
import org.welvitra.diary.core.component.DI

fun BillingResult.isSuccess(): Boolean {
    return responseCode == BillingClient.BillingResponseCode.OK
}

fun BillingResult.isUserCanceled(): Boolean {
    return responseCode == BillingClient.BillingResponseCode.USER_CANCELED
}
fun BillingClient.startConnection(): Single<BillingClient> {
    // Emissions and errors are both held 500 ms on the main scheduler before delivery; a failure
    // then resubscribes, which calls startConnection again, up to 4 more times.
    return StartConnectionSingle(this).delay(
        timeMillis = 500,
        scheduler = DI.schedulers.main,
        delayError = true
    ).retry(times = 4)
}
