/*
 * Fetches Play Billing product details for the monthly and yearly subscriptions and the lifetime
 * in-app product, then turns them into ItemToBuy values. The two queries run one after the other,
 * each wrapped from a callback into a Single, and their lists are merged.
 */
package org.welvitra.diary.android.purchase

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.data.BillingException

class QueryItemsToBuy constructor(client: BillingClient) {

    val client = client

    fun query(): Single<List<ItemToBuy>> {
        // concatWith starts the lifetime query only after the subscription query succeeds. If
        // either query errors, the returned Single errors and no partial list is emitted. toList
        // then yields a list of two lists.
        return client.querySkuDetailsList2(repeatableSubsParams)
                .concatWith(
                        client.querySkuDetailsList2(lifetimeSubsParams)
                )
                .toList()
                .map {
                    // Flatten both queries into known items only
                    mutableListOf<ItemToBuy>().also { result ->
                        it.forEach { skuDetailsList ->
                            result.addAll(
                                    skuDetailsList.map {
                                        ItemToBuy(
                                                sku = Sku.fromString(it.sku),
                                                price = it.price
                                        )
                                    }.filter {
                                        // Filtering comes after mapping, so a product whose parsed
                                        // Sku has type Unknown is skipped instead of failing the
                                        // whole query.
                                        it.sku.type != SkuType.Unknown
                                    }
                            )
                        }
                    }
                }
    }

    private val repeatableSubsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(Sku.monthlyAndYearlySubs)
            .build()

    /**
     * Lifetime access is an INAPP product, so it needs its own query, separate from the SUBS
     * query.
     */
    private val lifetimeSubsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(listOf("lifetime_subscription"))
            .build()

    private fun BillingClient.querySkuDetailsList2(params: SkuDetailsParams): Single<List<SkuDetails>> {
        return Single.create { emitter ->
            querySkuDetailsAsync(params) { queryResponse, skuDetailsList ->
                if (isValidResponse(queryResponse, skuDetailsList)) emitter.onSuccess(skuDetailsList!!)
                else {
                    // A non-success response or a null list is logged to CrashReporter before the
                    // Single errors.
                    val e = BillingException("queryResponseCode not ok $queryResponse")
                    CrashReporter.logException(e)
                    emitter.onError(e)
                }
            }
        }
    }

    private fun isValidResponse(it: Int, list: List<SkuDetails?>?) = BillingResponse(it).isSuccess && list != null
}
