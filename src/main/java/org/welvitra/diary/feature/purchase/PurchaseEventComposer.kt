/*
 * Turns purchase events into actions, with one stream per event type. ofType filters each stream,
 * so an event reaches only its own mapping.
 */
package org.welvitra.diary.feature.purchase

import io.reactivex.Observable
import org.welvitra.diary.android.purchase.SubscriptionHandler
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.usecase.PurchaseUseCase

class PurchaseEventComposer(val viewState: PurchaseViewState, val subscriptionHandler: SubscriptionHandler): BaseEventComposer<PurchaseEvent>() {
    override fun toActionObservable(events: Observable<PurchaseEvent>): ArrayList<Observable<out Action>> {

        // Each query builds a new GetItemsToBuy that shares the same subscriptionHandler.
        val queryItemsAction = events.ofType(QueryItemsToBuyEvent::class.java)
                .map { PurchaseUseCase.GetItemsToBuy(subscriptionHandler) }

        // Copies activity and sku from the event into the purchase flow use case.
        val launchPurchaseAction = events.ofType(LaunchPurchaseEvent::class.java)
                .map { PurchaseUseCase.LaunchPurchaseFlow(it.activity, it.sku, subscriptionHandler) }

        // Bypasses the use cases: the mapper emits Purchased wrapped in JustResult.
        val purchaseSuccess = events.ofType(PurchaseSuccess::class.java)
                .map(PurchaseSuccessMapper)

        return arrayListOf(queryItemsAction, launchPurchaseAction, purchaseSuccess)
    }
}
