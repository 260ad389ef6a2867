/*
 * Wraps a raw billing response code and tells whether it equals the library's OK code.
 */
package org.welvitra.diary.android.purchase

import com.android.billingclient.api.BillingClient

data class BillingResponse(private val responseCode: Int) {
    val isSuccess: Boolean
        get() = responseCode == BillingClient.BillingResponseCode.OK
}
