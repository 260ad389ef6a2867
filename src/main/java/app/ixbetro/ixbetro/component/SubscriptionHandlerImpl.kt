/*
 * Connects the app to the Play billing client: it launches purchase flows, turns confirmed
 * purchases into a premium flag and a confirmation event, and builds the monthly, yearly and
 * lifetime options offered to the user. One BillingClient is created lazily and shared by every
 * call, with this object registered as its purchase listener. Queries are deferred Reaktive
 * sources, so nothing connects or queries until subscription. Bought items come from synchronous
 * queries for both subscription and in-app purchases, run once startConnection emits the client.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip
import org.welvitra.diary.core.component.BillingException
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.PurchaseConfirmed
import org.welvitra.diary.core.component.SubscriptionHandler
import org.welvitra.diary.core.component.setPremium
import org.welvitra.diary.core.component.subscription.BoughtItem
import org.welvitra.diary.core.component.subscription.PurchaseOptions
import org.welvitra.diary.core.component.subscription.Sku
import org.welvitra.diary.core.component.subscription.SkuType
import org.welvitra.diary.appcore.component.subscription.SubscriptionPurchaseOption
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import com.badoo.reaktive.maybe.maybeDefer
import com.badoo.reaktive.single.singleDefer
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.utils.extensionFunction.appContext
import timber.log.Timber

@Suppress("EXPERIMENTAL_API_USAGE")
class SubscriptionHandlerImpl(val preference: PreferenceEditor) : PurchasesUpdatedListener, SubscriptionHandler {

    /**
     * Shared by every billing call; stays null until getBillingClient first runs.
     */
    var clientInstant: BillingClient? = null

    private fun getBillingClient(): BillingClient {
        if (clientInstant == null) {
            // Registering this object as listener routes the results of flows launched here to
            // onPurchasesUpdated.
            clientInstant = BillingClient.newBuilder(appContext)
                .setListener(this)
                .build()
        }
        return clientInstant!!
    }

    fun launchPurchaseFlow(activity: Activity, sku: Sku): Int {
        val flowParams = BillingFlowParams.newBuilder()
            .setSku(sku.sku)
            .setType(if (sku.type.repeatable) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
            .build()
        val responseCode = getBillingClient().launchBillingFlow(
                activity, flowParams)
        Timber.e("showPurchaseDialog responseCode = $responseCode")
        // Only the launch result is returned; the purchase outcome arrives later through
        // onPurchasesUpdated.
        return responseCode
    }

    /**
     * Each read returns a new deferred Maybe, so every subscriber triggers its own connection and
     * query.
     */
    override val boughtItemsDefer: Maybe<List<BoughtItem>>
        get() = getBoughtItems()

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        // Non-OK responses and null purchase lists are ignored without any error.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Throws IllegalArgumentException for an unknown sku type, so premium is set and the event
        // fired only for known types.
        require(Sku.fromString(purchase.sku).type != SkuType.Unknown) {
            "what is this: $purchase"
        }
        preference.setPremium(true)
        EventBus.fire(PurchaseConfirmed(BoughtItem(Sku.fromString(purchase.sku), purchase.isAutoRenewing, purchase.purchaseTime.toDateTimeDate())))
    }

    override fun queryPurchaseOptions(withSpecialOffer: Boolean): Single<PurchaseOptions> {
        return singleDefer {
            // The bought-items Maybe becomes a nullable Single whose null falls back to an empty
            // list, so options can still be built when nothing is bought.
            zip(
                startConnection(getBillingClient(), "queryPurchaseOptions").flatMap { QueryAllItemsToBuy(getBillingClient()).query() },
                getBoughtItems().asSingleOfNullable().map { it ?: listOf() }) {
                    itemToBuys, boughts ->
                    val result = itemToBuys.map { buy ->
                        val item = boughts.firstOrNull { it.sku == buy.sku }
                        // An option counts as bought when any bought item has the same sku;
                        // auto-renewing comes from that item, false otherwise.
                        SubscriptionPurchaseOption(buy, item != null, item?.isAutoRenewing
                                ?: false)
                    }
                    val purchaseOptions = PurchaseOptions(
                            result.alreadyBoughtOrCurrentlyAvailableOfType(SkuType.Monthly, withSpecialOffer),
                            result.alreadyBoughtOrCurrentlyAvailableOfType(SkuType.Yearly, withSpecialOffer),
                            result.alreadyBoughtOrCurrentlyAvailableOfType(SkuType.Lifetime, withSpecialOffer)
                    )
                    purchaseOptions
                }

        }
   }

    private fun getBoughtItems(): Maybe<List<BoughtItem>> = maybeDefer {
        startConnection(getBillingClient(), "check bought items").map { boughtSkus(it) }.asMaybe()
    }

    private fun isQuerySuccess(repeatableSubsResult: Purchase.PurchasesResult, lifetimeSubsResult: Purchase.PurchasesResult): Boolean {
        return isSuccess(repeatableSubsResult) && isSuccess(lifetimeSubsResult)
    }

    /**
     * Queries both purchase kinds; if either response is not OK, the BillingException reaches
     * subscribers as an error. Example: one OK subscription purchase and an OK empty in-app result
     * give a one-item list.
     */
    private fun boughtSkus(client: BillingClient): List<BoughtItem> {
        val repeatableSubsResult = client.queryPurchases(BillingClient.SkuType.SUBS)
        val lifeTimeSubsResult = client.queryPurchases(BillingClient.SkuType.INAPP)
        if (!isQuerySuccess(repeatableSubsResult, lifeTimeSubsResult)) {
            throw BillingException("Query purchase result error response: $repeatableSubsResult \n$lifeTimeSubsResult")
        }
        return asSkus(repeatableSubsResult) + asSkus(lifeTimeSubsResult)

    }

    /**
     * Purchases whose sku maps to an unknown type are dropped after mapping.
     */
    private fun asSkus(result: Purchase.PurchasesResult) = result.purchasesList.map {
        BoughtItem(Sku.fromString(it.sku), it.isAutoRenewing, DateTimeDate(it.purchaseTime))
    }.filter { it.sku.type != SkuType.Unknown }

    // Prefers an already bought option; otherwise an available one matching the special offer flag, else the first available
    private fun List<SubscriptionPurchaseOption>.alreadyBoughtOrCurrentlyAvailableOfType(skuType: SkuType, withSpecialOffer: Boolean): SubscriptionPurchaseOption {
        val optionsOfType = filter { it.sku.type == skuType }
        // If nothing is bought and no option of the type is available, first() throws
        // NoSuchElementException. Example: monthly A (available, special offer) and B (available,
        // no offer), none bought, withSpecialOffer false: B is returned.
        return firstBoughtItem(optionsOfType) ?: optionsOfType.filter { it.sku.avaiable }.let { available ->
            available.find { it.sku.specialOffer == withSpecialOffer } ?: available.first()
        }
    }

    private fun firstBoughtItem(options: List<SubscriptionPurchaseOption>): SubscriptionPurchaseOption? =
        options.firstOrNull { it.alreadyBought }
}

/**
 * Only an OK response code counts as success.
 */
private fun isSuccess(result: Purchase.PurchasesResult) = result.responseCode == BillingClient.BillingResponse.OK
