/*
 * Adapts the Google Play Billing client to the app's AppStore interface as suspend functions. The
 * query, purchase and acknowledge operations each get a client from
 * getBillingClientAndStartConnection, which connects with retries. They do their work, then end
 * and drop the client in a finally block, so clientInstant lives for one operation only. A
 * purchase is a handoff: launchPurchaseFlow stores a CompletableDeferred in
 * purchaseFlowContinuation, opens the billing UI on the main dispatcher and waits, and
 * onPurchasesUpdated, registered as the client's listener, completes it. Purchases found on the
 * device become ClientProvidedBillingTransaction.PlayStore records.
 */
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
import androidx.annotation.VisibleForTesting
import app.ixbetro.utils.activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.google.android.play.core.review.ReviewManagerFactory
import common.getStringStackTrace
import component.backend.ClientProvidedBillingTransaction
import component.di.AppLifeCycleDelegate
import component.subscription.PurchaseOption
import component.subscription.Sku
import component.subscription.SubscriptionInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.component.subscription.GetPurchaseOptionsResult
import org.welvitra.diary.core.component.subscription.GetTransactionsInfoResult
import org.welvitra.diary.core.component.subscription.PurchaseResult
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.utils.extensionFunction.appContext

/**
 * Compares raw codes: 0 is BillingResponseCode.OK and 1 is USER_CANCELED.
 */
fun BillingResult.isSuccess() = responseCode == 0
fun BillingResult.isUserCanceled() = responseCode == 1

// Retry policy for Google Play Billing `startConnection`.
private const val INIT_MAX_RETRIES = 4
private const val INIT_RETRY_DELAY_MS = 500L

/**
 * Turns the callback-based connection into a suspend call. A failed setup still counts as success
 * if the client already reports isReady. Otherwise it fails with the exception built by
 * asException. The isActive checks stop a second callback from resuming the continuation again.
 */
private suspend fun BillingClient.startConnection(): BillingClient {
    return suspendCancellableCoroutine {
        loge { " startConnection: on thread: ${currentThreadName()}" }

        startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(setupResponse: BillingResult) {
                if (setupResponse.isSuccess()) {
                    if (it.isActive) it.resume(this@startConnection)
                } else {
                    if (isReady) {
                        if (it.isActive) it.resume(this@startConnection)
                    } else {
                        if (it.isActive) it.resumeWithException(setupResponse.asException("startConnection"))
                    }
                }
            }

            // A disconnect before setup finishes fails this attempt with AgentError, so
            // startConnectionWithRetry can try again. A disconnect after resumption is ignored.
            override fun onBillingServiceDisconnected() {
                if (it.isActive) it.resumeWithException(BillingException.AgentError("onBillingServiceDisconnected can't connect"))
            }

        })
    }
}

/**
 * Makes up to INIT_MAX_RETRIES connection attempts, waiting INIT_RETRY_DELAY_MS before each one
 * after the first. With 4 and 500 ms that is at most 1.5 s of waiting on top of the attempts
 * themselves. The first success returns at once, and cancellation is rethrown right away.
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
    // lastError is set by every failed attempt, so it is non-null here only while INIT_MAX_RETRIES
    // is above zero; with zero the !! throws NullPointerException.
    throw lastError!!
}

// Connection-related response codes become AgentError; anything else is reported and returned as Other.
internal fun BillingResult.asException(debug: String = ""): Throwable {
    return if (isAgentErrorResponseCode(responseCode)) {
        BillingException.AgentError("${"BillingHelperPlayStoreImpl billingResult error, agent error:"} $debug ${responseCode.describeBillingResponseCode()}, $debugMessage")
    } else {
        val e = BillingException.Other("${"BillingHelperPlayStoreImpl billingResult error,"} $debug ${responseCode.describeBillingResponseCode()} $debugMessage")
        // Only the Other branch goes to CrashReporter; connection-type codes become AgentError
        // without being reported.
        CrashReporter.logException(e)
        e
    }
}

/**
 * Decides which response codes asException treats as connection problems, giving AgentError
 * instead of Other.
 */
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
 * Gives readable names for log and exception text; an unlisted value such as 99 becomes "unknown:
 * 99".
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

/**
 * uid is copied into every transaction built here; lifeCycleDelegate supplies the activity for the
 * billing flow and the review flow.
 */
class AppStoreImpl(
    val uid: String,
    val lifeCycleDelegate: AppLifeCycleDelegate
) : PurchasesUpdatedListener, AppStore {

    /**
     * Created lazily by getBillingClientAndStartConnection and set back to null by
     * disconnectAnCleanUpClient. Because every operation ends with that cleanup, each one connects
     * on a freshly built client.
     */
    private var clientInstant: BillingClient? = null

    @Volatile
    private var purchaseFlowContinuation: CompletableDeferred<List<Purchase>?>? = null

    /**
     * Always reports true without asking the billing client.
     */
    override suspend fun checkCanMakePayment(): Boolean = true

    /**
     * Any failure other than cancellation, including a failed connection, yields Failed. A failure
     * of a single purchase query is absorbed in getActiveTransactionIgnoreIfFail, so Success can
     * carry a partial or empty list.
     */
    override suspend fun getActiveTransactionsInfo(): GetTransactionsInfoResult {
        return try {
            val client = getBillingClientAndStartConnection()
            GetTransactionsInfoResult.Success(getActiveTransactionIgnoreIfFail(client)).also {
                loge { "BillingHelperPlayStoreImpl getActiveTransactionsInfo: result: $it" }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            loge { "BillingHelperPlayStoreImpl getActiveTransactionsInfo: failed: ${e.getStringStackTrace()}" }
            GetTransactionsInfoResult.Failed
        } finally {
            disconnectAnCleanUpClient()
        }
    }

    /**
     * Has no catch, so connection and query failures reach the caller after cleanup. Subscription
     * and lifetime details are queried at the same time on one client. Each field of the result is
     * null when its SKU is not among the returned details.
     */
    override suspend fun queryPurchaseOptions(): GetPurchaseOptionsResult {
        return try {
            val client = getBillingClientAndStartConnection()
            coroutineScope {
                val subsDeferred = async {
                    queryProductDetailsListForSubscription(
                        client,
                        listOf(
                            Sku.Subscription.Monthly.PlayStore3,
                            Sku.Subscription.Yearly.Twenty,
                        )
                    )
                }
                val lifetimeDeferred = async {
                    queryProductDetailsListForLifetime(
                        client,
                        listOf(
                            Sku.Lifetime.PlayStore3Discounted,
                            Sku.Lifetime.PlayStore3,
                            Sku.Lifetime.PlayStoreAffiliate
                        )
                    )
                }

                // If either query throws, coroutineScope cancels the other one before the
                // exception leaves the block.
                val subs = subsDeferred.await()
                val lifetimes = lifetimeDeferred.await()

                GetPurchaseOptionsResult(
                    subs.firstOrNull { it.productId == Sku.Subscription.Monthly.PlayStore3.stringValue }?.let { createPurchaseOption(it) },
                    subs.firstOrNull { it.productId == Sku.Subscription.Yearly.Twenty.stringValue }?.let { createPurchaseOption(it) },
                    lifetimes.firstOrNull { it.productId == Sku.Lifetime.PlayStore3Discounted.stringValue }?.let { createPurchaseOption(it) },
                    lifetimes.firstOrNull { it.productId == Sku.Lifetime.PlayStore3.stringValue }?.let { createPurchaseOption(it) },
                    lifetimes.firstOrNull { it.productId == Sku.Lifetime.PlayStoreAffiliate.stringValue }?.let { createPurchaseOption(it) }
                )
            }
        } finally {
            disconnectAnCleanUpClient()
        }
    }

    override suspend fun launchPurchaseFlow(
        sku: Sku,
        subscriptionInfo: List<SubscriptionInfo>
    ): PurchaseResult {
        val deferred = CompletableDeferred<List<Purchase>?>()
        // A flow that is still waiting gets null, which it reports as Canceled, before the new
        // deferred takes its place. This way only one flow waits for onPurchasesUpdated.
        purchaseFlowContinuation?.complete(null)
        purchaseFlowContinuation = deferred
        return try {
            val client = getBillingClientAndStartConnection()
            val productList = when (sku) {
                is Sku.Subscription -> queryProductDetailsListForSubscription(client, listOf(sku))
                is Sku.Lifetime -> queryProductDetailsListForLifetime(client, listOf(sku))
            }
            // first() throws NoSuchElementException when no details come back; the catch below
            // turns that into PurchaseResult.Error.
            val productDetails = productList.first()
            // The activity lookup and launchBillingFlow run on the main dispatcher. A missing
            // activity throws IllegalStateException, which also becomes PurchaseResult.Error.
            withContext(Dispatchers.Main) {
                val activity = lifeCycleDelegate.viewContext?.activity
                    ?: throw IllegalStateException("AppStoreImpl launchPurchaseFlow: no activity")
                val params = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(createProductDetailsParamsList(productDetails, sku))
                    .build()
                client.launchBillingFlow(activity, params)
            }
            // Suspends until onPurchasesUpdated completes the deferred, then keeps the purchase
            // whose skus contain the requested SKU. A null from a replaced flow, an empty list, or
            // purchases for other products all give null, which means Canceled.
            val purchase = deferred.await()?.firstOrNull { it.skus.contains(sku.stringValue) }
            when {
                purchase == null -> PurchaseResult.Canceled
                // A pending purchase is returned as an error with this message, and no transaction
                // is built for it.
                purchase.purchaseState == Purchase.PurchaseState.PENDING -> PurchaseResult.Error(
                    "Payment is pending. Please use a credit card or other instant payment method.",
                    null
                )
                else -> {
                    // orderId!! throws when the purchase has no order id; the catch below reports
                    // that as PurchaseResult.Error.
                    val transaction = ClientProvidedBillingTransaction.PlayStore(
                        uid,
                        sku,
                        purchase.purchaseTime.toDateTimeFromWithTzMillis().local,
                        purchase.isAcknowledged,
                        purchase.orderId!!,
                        purchase.purchaseToken
                    )
                    PurchaseResult.Success(transaction)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            PurchaseResult.Error("Error", e)
        } finally {
            // Clearing the field makes later onPurchasesUpdated calls return early, because no
            // flow is waiting.
            purchaseFlowContinuation = null
            disconnectAnCleanUpClient()
        }
    }

    override suspend fun acknowledge(transaction: ClientProvidedBillingTransaction) {
        // A transaction that is not PlayStore throws ClassCastException here, before any client is
        // built.
        transaction as ClientProvidedBillingTransaction.PlayStore
        try {
            val client = getBillingClientAndStartConnection()
            // Subscriptions are acknowledged, while lifetime products are consumed with their
            // purchase token.
            when (transaction.sku) {
                is Sku.Subscription -> {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(transaction.purchaseToken)
                        .build()
                    client.acknowledgePurchase(params)
                }
                is Sku.Lifetime -> {
                    val params = ConsumeParams.newBuilder()
                        .setPurchaseToken(transaction.purchaseToken)
                        .build()
                    client.consumePurchase(params)
                }
            }
        } finally {
            disconnectAnCleanUpClient()
        }
    }

    /**
     * Keeps an existing client or builds one that registers this object as its
     * PurchasesUpdatedListener and allows pending one-time purchases. Either way it then connects
     * through startConnectionWithRetry.
     */
    private suspend fun getBillingClientAndStartConnection(): BillingClient {
        if (clientInstant == null) {
            clientInstant = BillingClient.newBuilder(appContext)
                .setListener(this)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                )
                .build()
        }
        return clientInstant!!.startConnectionWithRetry()
    }

    /**
     * Resumes with the purchases for one product type, or fails with IllegalStateException
     * carrying the billing debug message.
     */
    suspend fun queryPurchasesByType(
        client: BillingClient,
        productType: String
    ): List<Purchase> = suspendCancellableCoroutine { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        client.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.isSuccess()) {
                continuation.resume(purchases)
            } else {
                continuation.resumeWithException(IllegalStateException(billingResult.debugMessage))
            }
        }
    }

    /**
     * Merges subscription purchases first, then in-app purchases, and drops any purchase whose
     * SKUs don't parse. An exception from toTransaction, such as a missing orderId, still escapes
     * to getActiveTransactionsInfo.
     */
    private suspend fun getActiveTransactionIgnoreIfFail(client: BillingClient): List<ClientProvidedBillingTransaction> {
        val purchases = coroutineScope {
            // A failing query yields null so the other product type is still reported
            val subsDeferred = async {
                runCatching { queryPurchasesByType(client, BillingClient.ProductType.SUBS) }.getOrNull()
            }
            val inAppDeferred = async {
                runCatching { queryPurchasesByType(client, BillingClient.ProductType.INAPP) }.getOrNull()
            }
            (subsDeferred.await() ?: emptyList()) + (inAppDeferred.await() ?: emptyList())
        }
        return purchases.mapNotNull { toTransaction(it) }
    }

    /**
     * Queries details for all given SKUs at once under one product type. With retry = 3 the loop
     * runs for retryCount 0 to 3, so it makes up to four attempts. It waits 500 ms before each
     * attempt after the first and rethrows the last error once all of them fail.
     */
    private suspend fun queryProductDetailsList(
        client: BillingClient,
        skus: List<Sku>,
        productType: String
    ): List<ProductDetails> {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                skus.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.stringValue)
                        .setProductType(productType)
                        .build()
                }
            )
            .build()

        val retry = 3
        var retryCount = 0
        var lastError: Throwable? = null
        while (retryCount <= retry) {
            if (retryCount > 0) delay(500)
            try {
                return suspendCancellableCoroutine { continuation ->
                    client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                        if (billingResult.isSuccess()) {
                            // The callback's second argument is a result object, and its
                            // productDetailsList is what callers match by productId.
                            continuation.resume(productDetailsList.productDetailsList)
                        } else {
                            continuation.resumeWithException(IllegalStateException(billingResult.debugMessage))
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                lastError = e
            }
            retryCount++
        }
        throw lastError!!
    }

    suspend fun queryProductDetailsListForSubscription(
        client: BillingClient,
        skus: List<Sku.Subscription>
    ): List<ProductDetails> {
        return queryProductDetailsList(client, skus, BillingClient.ProductType.SUBS)
    }

    suspend fun queryProductDetailsListForLifetime(
        client: BillingClient,
        skus: List<Sku.Lifetime>
    ): List<ProductDetails> {
        return queryProductDetailsList(client, skus, BillingClient.ProductType.INAPP)
    }

    /**
     * Picks the price to show. A one-time offer price wins. Otherwise it takes the first
     * subscription offer's first phase with a non-zero price: for phases [0 micros, 4990000
     * micros] it shows the second phase. If no phase is paid it falls back to the first phase, and
     * it returns an empty string when there is no offer.
     */
    private fun getFormattedPrice(productDetails: ProductDetails): String {
        // For in-app products
        productDetails.oneTimePurchaseOfferDetails?.let {
            return it.formattedPrice
        }

        // For subscriptions
        productDetails.subscriptionOfferDetails?.firstOrNull()?.let { offer ->
            val pricingPhases = offer.pricingPhases.pricingPhaseList
            // Look for the first phase with a non-zero price (skip trial phases)
            val paidPhase = pricingPhases.firstOrNull { it.priceAmountMicros > 0 }
            if (paidPhase != null) {
                return paidPhase.formattedPrice
            }
            // Fall back to the first phase
            pricingPhases.firstOrNull()?.let {
                return it.formattedPrice
            }
        }
        return ""
    }

    /**
     * Only the first subscription offer is checked. It is true when any of its phases costs 0
     * micros, so a trial phase followed by a paid phase gives true, and one-time products always
     * give false.
     */
    private fun hasFreeTrial(productDetails: ProductDetails): Boolean {
        // Free trial is only a concept for subscriptions
        val offerDetails = productDetails.subscriptionOfferDetails?.firstOrNull()
        if (offerDetails != null) {
            return offerDetails.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
        }
        return false
    }

    private fun createPurchaseOption(productDetails: ProductDetails): PurchaseOption {
        // Throws NullPointerException if the returned productId does not parse into a known Sku.
        val sku = Sku.parse(productDetails.productId)!!
        val formattedPrice = getFormattedPrice(productDetails)
        val hasFreeTrial = hasFreeTrial(productDetails)

        return PurchaseOption(
            sku,
            formattedPrice,
            hasFreeTrial,
        )
    }

    /**
     * Builds the single-entry list for BillingFlowParams. A subscription carries the first offer's
     * token when one exists and none otherwise. A lifetime product never has an offer token set.
     */
    @VisibleForTesting
    fun createProductDetailsParamsList(
        productDetails: ProductDetails,
        sku: Sku
    ): List<BillingFlowParams.ProductDetailsParams> {
        return when (sku) {
            is Sku.Subscription -> {
                val offerToken =
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
                val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                if (offerToken != null) {
                    params.setOfferToken(offerToken)
                }
                listOf(params.build())
            }

            is Sku.Lifetime -> {
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            }
        }
    }

    /**
     * Ending and nulling the client makes the next getBillingClientAndStartConnection build a new
     * one.
     */
    private fun disconnectAnCleanUpClient() {
        clientInstant?.endConnection()
        clientInstant = null
    }

    /**
     * Returns early when no flow is waiting. A failed result, a user cancellation or a null list
     * completes the deferred with an empty list, which launchPurchaseFlow reports as Canceled. If
     * the deferred is already completed, calling complete again changes nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val deferred = purchaseFlowContinuation ?: return
        val result = when {
            !billingResult.isSuccess() || purchases == null -> {
                if (billingResult.isUserCanceled()) emptyList() else emptyList()
            }
            else -> purchases
        }
        deferred.complete(result)
    }

    /**
     * Returns without doing anything when no activity is available. It first requests review info,
     * then launches the review flow with it. Failures at either step are only logged, so the
     * caller never learns the outcome.
     */
    override fun startInAppReviewRequest() {
        val activity = lifeCycleDelegate.viewContext?.activity ?: return
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                loge { "AppStoreImpl startInAppReviewRequest: info: $reviewInfo" }
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnFailureListener {
                    logException(it)
                }.addOnCompleteListener {
                    loge { "AppStoreImpl startInAppReviewRequest: completed" }
                }
            } else {
                logException(IllegalStateException("AppStoreImpl startInAppReviewRequest", it.exception))
            }
        }
    }

    /**
     * Uses the first of the purchase's SKUs that parses and returns null when none does. orderId!!
     * throws when the purchase has no order id.
     */
    private fun toTransaction(purchase: Purchase): ClientProvidedBillingTransaction? {
        val sku = purchase.skus.mapNotNull { Sku.parse(it) }.firstOrNull() ?: return null
        return ClientProvidedBillingTransaction.PlayStore(
            uid,
            sku,
            purchase.purchaseTime.toDateTimeFromWithTzMillis().local,
            purchase.isAcknowledged,
            purchase.orderId!!,
            purchase.purchaseToken
        )
    }
}
