/*
 * Turns purchase events into work items for the coordinator's pipeline. Events are split by type:
 * each QueryItemsToBuyEvent becomes a fresh GetItemsToBuy use case, and each PurchaseSuccess
 * becomes a ready result, with no use case run for it.
 */
package org.welvitra.diary.appcore.presentation.feature.purchase

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.data.userInfo.UserDAO

class PurchaseEventComposer(val viewState: PurchaseViewState, val subscriptionHandler : SubscriptionHandler, val schedulers: Schedulers, val userDAO : UserDAO) : BaseEventComposer<PurchaseEvent>() {
    override fun toActionObservable(events: Observable<PurchaseEvent>): ArrayList<Observable<out UseCase>> {
        // A new use case is built for each event, and it is given the global DI main scheduler
        // rather than the schedulers field.
        val getItemsToBuy = events.ofType(QueryItemsToBuyEvent::class.java).map { PurchaseUseCase.GetItemsToBuy(subscriptionHandler, DI.schedulers.main, userDAO) }
        val purchaseSuccess = events.ofType(PurchaseSuccess::class.java).map { JustResult(Purchased) }
        return arrayListOf(getItemsToBuy, purchaseSuccess)
    }
}
