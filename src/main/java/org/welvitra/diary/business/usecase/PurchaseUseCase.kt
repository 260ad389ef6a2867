/*
 * Wraps two SubscriptionHandler calls as use cases that each emit Result values. One fetches the
 * items that can be bought, and the other starts a purchase of a given Sku from an Activity. In
 * GetItemsToBuy, failures are turned into the nested Error result rather than ending the stream
 * with onError.
 */
package org.welvitra.diary.business.usecase

import android.app.Activity
import io.reactivex.Observable
import org.welvitra.diary.android.purchase.ItemToBuy
import org.welvitra.diary.appcore.component.subscription.Sku
import org.welvitra.diary.android.purchase.SubscriptionHandler
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

class PurchaseUseCase {
    data class GetItemsToBuy(val subscriptionHandler: SubscriptionHandler) : UseCase() {
        data class Success(val items: List<ItemToBuy>) : Result()
        class Error(error: Throwable) : ErrorResult(error = error)

        override fun execute(): Observable<Result> {
            /**
             * The query is subscribed on schedulers.main. Its value is wrapped in Success before
             * toObservable, and onErrorReturn then swaps any error for an Error emission, so
             * subscribers see a Result instead of onError.
             */
            return subscriptionHandler.queryItemsToBuy()
                    .subscribeOn(schedulers.main)
                    .map<Result> { Success(it) }
                    .toObservable()
                    .onErrorReturn { Error(it) }
        }
    }

    data class LaunchPurchaseFlow(val activity: Activity, val sku: Sku, val subscriptionHandler: SubscriptionHandler) : UseCase() {
        object Success : Result()
        class Error(error: Throwable) : ErrorResult(error = error)

        override fun execute(): Observable<Result> {
            /**
             * The single Success object is handed to toSuccessOrError, with a lambda that builds a
             * fresh Error from each failure.
             */
            return subscriptionHandler.launchPurchaseFlow(activity, sku).toSuccessOrError(Success) { Error(it) }
        }

    }
}
