/*
 * Billing abstraction that fetches purchase options, optionally with a special offer, and
 * previously bought items.
 */
package org.welvitra.diary.appcore.component.subscription

import io.reactivex.Maybe
import io.reactivex.Single

interface SubscriptionHandler {

    fun queryPurchaseOptions(withSpecialOffer: Boolean): Single<PurchaseOptions>

    fun getBoughtItemsDefer(): Maybe<List<BoughtItem>>

}
