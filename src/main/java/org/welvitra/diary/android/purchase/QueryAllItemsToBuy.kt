/*
 * Fetches product details for subscription and lifetime products from the billing client and turns
 * them into ItemToBuy values. Each product group is looked up by its own lazy async Single, and
 * query chains the two so that subscriptions come first. The two detail lists are then flattened
 * by ItemToBuyMapper. A response that is not OK or carries a null list fails the whole Single and
 * is also reported to CrashReporter.
 */
package org.welvitra.diary.android.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.component.BillingException
import org.welvitra.diary.appcore.component.subscription.ItemToBuy
import org.welvitra.diary.appcore.component.subscription.Sku

class QueryAllItemsToBuy constructor(private val billingClient: BillingClient) {
    private val repeatableSubsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(Sku.monthlyAndYearlySubs)
            .build()
    private val lifetimeSubsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(Sku.lifetimeSubs)
            .build()

    val client: BillingClient
        get() = billingClient

    fun query(): Single<List<ItemToBuy>> {
        // concatWith starts the lifetime lookup only after the subscription lookup succeeds, and
        // toList yields the subscription list then the lifetime list, so an early failure skips
        // the second query.
        return querySkuDetailsList(billingClient, repeatableSubsParams).concatWith(querySkuDetailsList(billingClient, lifetimeSubsParams))
                .toList()
                .map(ItemToBuyMapper)
    }

    private fun querySkuDetailsList(billingClient: BillingClient,
                                    params: SkuDetailsParams): Single<List<SkuDetails>> {
        return Single.create { emitter ->
            billingClient.querySkuDetailsAsync(params) { responseCode, list ->
                if (isSuccessfulResponse(responseCode, list)) {
                    emitter.onSuccess(list)
                } else {
                    val e = BillingException("queryResponseCode not ok $responseCode")
                    CrashReporter.logException(e)
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * An OK code with a null list still counts as failure, so onSuccess never receives null.
     */
    private fun isSuccessfulResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?): Boolean {
        return BillingResponse(responseCode).isSuccess && skuDetailsList != null
    }
}
