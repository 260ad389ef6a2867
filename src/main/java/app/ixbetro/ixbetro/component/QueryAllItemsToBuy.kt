/*
 * Loads purchasable items from the billing client with two queries, one for monthly and yearly
 * subscriptions and one for in-app lifetime purchases, and turns the results into ItemToBuy
 * values. query runs them through concat in that order, so subscription items come before lifetime
 * ones in the final list, and each query retries on its own when it fails.
 */
package app.ixbetro.ixbetro.component

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.concat
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.single
import org.welvitra.diary.core.component.BillingException
import org.welvitra.diary.core.component.subscription.ItemToBuy
import org.welvitra.diary.core.component.subscription.Sku
import org.welvitra.diary.core.component.subscription.SkuType

class QueryAllItemsToBuy(
        val client: BillingClient
) {

    private val repeatableSubsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(Sku.monthlyAndYearlySubs)
            .build()

    private val lifetimeSubsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(Sku.lifetimeSubs)
            .build()

    fun checkResponseOk(response: Int, skuDetails: List<SkuDetails>?): Boolean {
        // A success code with a null list still counts as a failure.
        return BillingResponse(response).isSuccess && skuDetails != null
    }

    private fun querySkuDetailsList(client: BillingClient, params: SkuDetailsParams): Single<List<SkuDetails>> {
        // The query callback is wrapped in a Single, so it runs again on each subscription. A
        // failed response is logged and emitted as an error, and retry(5) resubscribes, sending
        // the query up to six times before the error reaches the caller.
        return single<List<SkuDetails>> { emitter ->
            client.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
                if (checkResponseOk(responseCode, skuDetailsList)) {
                    emitter.onSuccess(skuDetailsList)
                } else {
                    val e = BillingException("queryResponseCode not ok ${responseCode}")
                    CrashReporter.logException(e)
                    emitter.onError(e)
                }
            }
        }.retry(5)
    }

    fun query(): Single<List<ItemToBuy>> {
        return concat(
                querySkuDetailsList(client, repeatableSubsParams),
                querySkuDetailsList(client, lifetimeSubsParams)
        ).toList()
        .map {
            // Each SkuDetails becomes one ItemToBuy. Any sku that Sku.fromString maps to
            // SkuType.Unknown is dropped, so an unrecognised sku produces no entry.
            it.flatten().flatMap { skuDetails ->
                listOf(
                        ItemToBuy(
                                sku = Sku.fromString(skuDetails.sku),
                                price = skuDetails.price
                        )
                ).filter { it.sku.type != SkuType.Unknown }
            }
        }
    }
}
