/*
 * Turns the main screen's action stream into result streams. It filters the actions by type and
 * sends each kind through its own transformer: one for initial-data generation and one for
 * subscription checks.
 */
package org.welvitra.diary.screen.main

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.Box
import org.welvitra.diary.business.Com
import org.welvitra.diary.utils.extensionFunction.getSchedulers
import org.welvitra.diary.utils.extensionFunction.toSuccessOrError

class MainActionComposer : BaseActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // Actions of any other type match neither filter and produce no result here.
        return arrayListOf(
                actions.ofType(Com.GenerateInitialData::class.java).compose(Box.generateInitialDataComposer),

                actions.ofType(CheckSubscription::class.java).compose(checkSubscriptionTrans)

        )
    }

    // Checks the subscription on the main scheduler and maps completion to a success or error result
    val checkSubscriptionTrans: (Observable<CheckSubscription>) -> Observable<Result> = { obs ->
        obs.flatMap {
            // Each action supplies its own handler, and flatMap runs each check without cancelling
            // checks that are still running.
            it.subscriptionHandler
                    .checkSubscriptionAndUpdatePreference()
                    .subscribeOn(getSchedulers().main)
                    .toSuccessOrError(CheckSubscriptionSuccess(), { CheckSubscriptionError(it) })
        }
    }

}
