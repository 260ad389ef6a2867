/*
 * Contract for reading the user's bought items, which may be absent, and loading purchase options,
 * optionally with a special offer.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.Single
import org.welvitra.diary.core.component.subscription.BoughtItem
import org.welvitra.diary.core.component.subscription.PurchaseOptions

interface SubscriptionHandler {
    fun getBoughtItemsDefer(): Maybe<List<BoughtItem>>
    fun queryPurchaseOptions(withSpecialOffer: Boolean): Single<PurchaseOptions>
}
