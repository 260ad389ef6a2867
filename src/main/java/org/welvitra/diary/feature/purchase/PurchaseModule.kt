/*
 * Supplies the purchase screen's coordinator and view state to PurchaseInjector. Both are
 * activity-scoped, so one PurchaseViewState instance is shared by the coordinator, its event
 * composer and its result composer for the activity's lifetime.
 */
package org.welvitra.diary.feature.purchase

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseCoordinator
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseEventComposer
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseResultComposer
import org.welvitra.diary.appcore.presentation.feature.purchase.PurchaseViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.utils.extensionFunction.schedulers as appSchedulers

@Module
class PurchaseModule {

    @Provides
    @ActivityScope
    fun coordinator(viewState: PurchaseViewState,
                    schedulers: Schedulers,
                    subscriptionHandler: SubscriptionHandler,
                    userDAO: UserDAO): PurchaseCoordinator {
        // The event composer gets the subscription handler and user DAO to act on user events. The
        // result composer gets only the view state it writes results into.
        return PurchaseCoordinator(
                viewState,
                PurchaseEventComposer(
                        viewState,
                        subscriptionHandler,
                        appSchedulers,
                        userDAO
                ),
                PurchaseResultComposer(viewState)
        )
    }

    /**
     * Any object in this activity scope that asks for the view state gets this same instance.
     */
    @Provides
    @ActivityScope
    fun viewState(): PurchaseViewState {
        return PurchaseViewState()
    }
}
