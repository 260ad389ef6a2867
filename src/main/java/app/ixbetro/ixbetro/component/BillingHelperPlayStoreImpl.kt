/*
 * Wraps the Play Billing client behind the BillingHelper interface so callers get Reaktive streams
 * for loading purchase options, running a purchase, listing owned purchases and acknowledging
 * them. Each public operation lazily builds one shared BillingClient, connects with retries, does
 * its queries, and disconnects when it finishes. A purchase has two parts: one launchPurchaseFlow
 * opens the store sheet for a SKU, while the overriding launchPurchaseFlow runs a caller-supplied
 * launcher and then polls the purchaseFlowResult field until onPurchasesUpdated fills it. The
 * extension functions at the end classify BillingResult codes and wrap the connection step in
 * delayed retries.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.completable.doOnBeforeTerminate
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.maybe.merge
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.observable.observableInterval
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.delay
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.doOnBeforeTerminate
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.threadLocal
import component.subscription.SubscriptionInfo
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.subscription.BillingException
import org.welvitra.diary.core.component.subscription.BillingHelper
import org.welvitra.diary.core.component.subscription.ClientProvidedBillingTransaction
import org.welvitra.diary.core.component.subscription.GetTransactionsInfoResult
import org.welvitra.diary.core.component.subscription.PurchaseOption
import org.welvitra.diary.core.component.subscription.PurchaseResult
import org.welvitra.diary.core.component.subscription.Sku
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTime
import org.welvitra.diary.core.getStringStackTrace
import org.welvitra.diary.utils.extensionFunction.appContext

/**
 * Acts as the client's PurchasesUpdatedListener as well as the BillingHelper, so store callbacks
 * land in this instance's fields; uid is sent as the account and profile id and is stored in every
 * transaction built here.
 */
class BillingHelperPlayStoreImpl (
    val uid: String,
    val preference: Preferences
) : PurchasesUpdatedListener, BillingHelper {

    /**
     * Shared by all operations; null means the next call builds a new client, and any operation
     * that ends sets it back to null.
     */
    private var clientInstant: BillingClient? = null
    /**
     * Null while no store callback has arrived; the polling in launchPurchaseFlow waits for any
     * non-null value, including an empty list.
     */
    private var purchaseFlowResult: List<Purchase>? = null

    /**
     * Runs on the client's callback and only records the outcome; matching it to the requested SKU
     * happens in the polling stream.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseFlowResult = if (billingResult.isSuccess && purchases != null) {
            purchases
        } else {
            // A user cancel and every other failure both store an empty list, which the poller
            // turns into PurchaseResult.Canceled.
            if (billingResult.isUserCanceled) {
                emptyList()
            } else {
                emptyList()
            }
        }
    }

    /**
     * Ending the connection and clearing the field together force the next operation to build and
     * connect a new client.
     */
    private fun disconnectAnCleanUpClient() {
        clientInstant?.endConnection()
        clientInstant = null
    }

    /**
     * Creates the client inside singleFromFunction so the check and build happen at subscription
     * time, not when this method is called.
     */
    private fun getBillingClientAndStartConnection() : Single<BillingClient> {
        return singleFromFunction {
            if (clientInstant == null) {
                clientInstant = BillingClient.newBuilder(appContext)
                    .setListener(this)
                    .enablePendingPurchases().build()
            }
            // Safe to assert because the branch above has just assigned the field if it was null.
            clientInstant!!
        }
            .flatMap { it.startConnection() }
    }

    /**
     * Failed queries are filtered out instead of raised, so merge and toList yield zero, one or
     * two results. For example, if the SUBS query succeeds with two purchases and the INAPP query
     * fails, the result holds those two purchases.
     */
    private fun getActiveTransactionIgnoreIfFail(client: BillingClient) : Single<List<ClientProvidedBillingTransaction>> {
        return merge(
            singleFromFunction { client.queryPurchases(BillingClient.SkuType.SUBS) }
                .filter { it.billingResult.isSuccess },
            singleFromFunction { client.queryPurchases(BillingClient.SkuType.INAPP) }
                .filter { it.billingResult.isSuccess }
        )
            .toList()
            .map {
                // Flattens the per-type results into one list of purchases.
                it.flatMap { it.purchasesList }
            }
            .map {
                // Drops purchases whose SKU Sku.parse does not recognise.
                it.mapNotNull { it.toTransaction() }
            }
    }

    /**
     * All SKUs are queried as subscriptions, so only Sku.Subscription values are accepted.
     */
    private fun querySkuDetailsList(client: BillingClient, skus: List<Sku.Subscription>): Single<List<SkuDetails>> {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(skus.map { it.stringValue })
            .build()

        // Turns the async callback into a Single; a non-OK response is logged and then emitted as
        // BillingException.Other.
        return single<List<SkuDetails>> { emitter ->
            client.querySkuDetailsAsync(params) { queryResponse, skuDetailsList ->
                if (queryResponse.isSuccess) emitter.onSuccess(skuDetailsList)
                else BillingException.Other("queryResponseCode not ok ${queryResponse.responseCode} ${queryResponse.debugMessage}").let {
                    CrashReporter.logException(it)
                    emitter.onError(it)
                }
            }
        }
            .delay(500, DI.schedulers.main, true)
            .retry(4)
    }

    /**
     * Looks up the details for one SKU and opens the store sheet from the activity. The store's
     * answer arrives later through onPurchasesUpdated, not through the returned Disposable.
     */
    fun launchPurchaseFlow(activity: Activity, sku: Sku.Subscription, subscriptionInfo: SubscriptionInfo?): Disposable {
        return getBillingClientAndStartConnection()
            .flatMap { client ->
                querySkuDetailsList(client, listOf(sku))
                    .map { it.first() }
                    .map { client to it }
            }
            .subscribeOn(DI.schedulers.main)
            .threadLocal()
            .subscribe(
                onError = {
                    logException(it)
                },
                onSuccess = { (client, skuDetails) ->

                    val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .setObfuscatedAccountId(uid)
                        .setObfuscatedProfileId(uid)
                    if (subscriptionInfo is SubscriptionInfo.Renewable.Google) {
                        // When the user already holds a Google renewable subscription, passing its
                        // SKU and token makes the new purchase replace it.
                        billingFlowParamsBuilder.setOldSku(
                            subscriptionInfo.sku.stringValue,
                            subscriptionInfo.purchaseToken
                        )
                    }

                    loge { "BillingHelperPlayStoreImpl launchPurchaseFlow: $billingFlowParamsBuilder sku: $skuDetails" }
                    // Launch the billing flow
                    client.launchBillingFlow(activity, billingFlowParamsBuilder.build())
                }
            )
    }

    /**
     * An exception thrown by platformLaunchFlow fails the returned Single directly, because
     * onErrorReturn only wraps the polling stream. The interval never completes, so the poll keeps
     * running until a result arrives or the subscriber disposes.
     */
    override fun launchPurchaseFlow(sku: Sku,  subscriptionInfo: SubscriptionInfo?, platformLaunchFlow: (sku: Sku, subscriptionInfo: SubscriptionInfo?) -> Unit): Single<PurchaseResult> =
                        completableFromFunction { platformLaunchFlow(sku, subscriptionInfo) }
                        .andThen(
                            // Polls until onPurchasesUpdated has delivered the purchases
                            observableInterval(500, 500, DI.schedulers.main)
                                .map { purchaseFlowResult }
                                .notNull()
                                .firstOrError(BillingException.Other("launch purchase flow for $sku"))
                                .map {
                                    // The first purchase whose SKU string equals the requested one
                                    // counts as the result. For example, a list holding only "b"
                                    // while "a" was requested gives Canceled.
                                    it.firstOrNull {
                                        it.sku == sku.stringValue
                                    }.let {
                                        if (it != null) {
                                            PurchaseResult.Success(
                                                ClientProvidedBillingTransaction.PlayStore(
                                                uid = uid,
                                                sku = sku,
                                                transactionDate = it.purchaseTime.toDateTime(),
                                                isAcknowledged = it.isAcknowledged,
                                                orderId = it.orderId,
                                                purchaseToken = it.purchaseToken
                                            )
                                            )
                                        } else {
                                            PurchaseResult.Canceled
                                        }
                                    }
                                }
                                .onErrorReturn { PurchaseResult.Error("Error", it) }

                        )
                        .doOnBeforeTerminate {
                            // Clearing the field stops a later purchase flow from reading this
                            // flow's stale list, and the client is released whether the stream
                            // succeeds or fails.
                            purchaseFlowResult = null
                            disconnectAnCleanUpClient()
                        }


    /**
     * Offers exactly the monthly and yearly subscription SKUs listed below, in the order the store
     * returns their details.
     */
    override fun queryPurchaseOptions(): Single<List<PurchaseOption>> {
        return getBillingClientAndStartConnection()
            .flatMap {
                querySkuDetailsList(it,
                    listOf(
                        Sku.Subscription.Monthly.MonthlyValid,
                        Sku.Subscription.Yearly.Twenty
                    )
                )
                    .map {
                        // Sku.parse is asserted non-null, so a SKU returned by the store that it
                        // cannot parse fails the whole stream; freeTrial is true whenever the
                        // store gives a non-blank trial period.
                        it.map { skuDetails ->
                            PurchaseOption(
                                sku = Sku.parse(skuDetails.sku)!!,
                                price = skuDetails.price,
                                freeTrial = !skuDetails.freeTrialPeriod.isNullOrBlank()
                            )
                        }
                    }
            }
            .doOnBeforeTerminate {
                disconnectAnCleanUpClient()
            }

    }

    /**
     * Any failure, including a connection that still fails after its retries, is logged and
     * reported as GetTransactionsInfoResult.Failed instead of an error.
     */
    override fun getActiveTransactionsInfo(): Single<GetTransactionsInfoResult> {
        return getBillingClientAndStartConnection()
            .flatMap { client -> getActiveTransactionIgnoreIfFail(client)  }
            .map {
                GetTransactionsInfoResult.Success(it)
            }
            .onErrorReturn {
                loge { "BillingHelperPlayStoreImpl getActiveTransactionsInfo: failed: " + it.getStringStackTrace() }
                GetTransactionsInfoResult.Failed
            }
            .doOnBeforeSuccess { loge { "BillingHelperPlayStoreImpl getActiveTransactionsInfo: result: $it" } }
            .doOnBeforeTerminate { disconnectAnCleanUpClient() }

    }

    /**
     * The cast throws ClassCastException for transactions that are not from the Play Store.
     * Subscriptions are acknowledged, while lifetime purchases are consumed instead.
     */
    override fun acknowledge(transaction: ClientProvidedBillingTransaction): Completable {
        transaction as ClientProvidedBillingTransaction.PlayStore
        return getBillingClientAndStartConnection()
            .flatMapCompletable { client ->
                completableFromCoroutine {
                        when(transaction.sku) {
                            is Sku.Subscription -> {
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(transaction.purchaseToken)
                                    .setDeveloperPayload(transaction.uid)
                                    .build()
                                client.acknowledgePurchase(acknowledgePurchaseParams)
                            }
                            is Sku.Lifetime -> {
                                val consumeParams = ConsumeParams.newBuilder()
                                    .setDeveloperPayload(transaction.uid)
                                    .setPurchaseToken(transaction.purchaseToken)
                                    .build()
                                client.consumePurchase(consumeParams)
                            }
                        }
                }

            }
            .doOnBeforeTerminate { disconnectAnCleanUpClient() }
    }

    /**
     * Returns null when the purchase's SKU string cannot be parsed, so callers can drop unknown
     * products.
     */
    private fun Purchase.toTransaction(): ClientProvidedBillingTransaction? {
       return Sku.parse(sku)?.let {
            ClientProvidedBillingTransaction.PlayStore(
                uid = this@BillingHelperPlayStoreImpl.uid,
                sku = it,
                transactionDate = purchaseTime.toDateTime(),
                isAcknowledged = isAcknowledged,
                orderId = orderId,
                purchaseToken = purchaseToken
            )
        }
    }


}

/**
 * Only the OK response code counts as success; every other code, including a user cancel, returns
 * false.
 */
fun BillingResult.isSuccess(): Boolean {
    return responseCode == BillingClient.BillingResponseCode.OK
}

fun BillingResult.isUserCanceled(): Boolean {
    return responseCode == BillingClient.BillingResponseCode.USER_CANCELED
}

/**
 * The 500 ms delay also applies to errors, which spaces out the retries. With retry(4) there are
 * up to five connection attempts before the error is passed on.
 */
fun BillingClient.startConnection(): Single<BillingClient> {
    return StartConnectionSingle(this).delay(
        delayMillis = 500,
        scheduler = DI.schedulers.main,
        delayError = true
    ).retry(times = 4)
}
