/*
 * Drives the purchase screen, with all setup done at construction. It first registers a result
 * listener that, after a successful purchase, restore, promo redemption or partner redemption,
 * queries the subscription state and tells the user coordinator that status changed. It then takes
 * any pending redeem code and fires a redemption event for it, starts event emission and queries
 * the subscription state. Each later foreground resume triggers the same query and notification
 * unless the current state is Lifetime.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.AppResumedToForegroundEvent
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

class PurchaseCoordinator(
        val userCoordinator: UserCoordinator,
        viewState: PurchaseViewState,
        eventComposer: PurchaseEventComposer,
        resultComposer: PurchaseResultComposer
) : BaseCoordinator<PurchaseViewState, PurchaseEvent, PurchaseEventComposer>("Purchase", viewState, eventComposer, resultComposer) {

    init {
        listenToResult { result ->
            if (result is PurchaseUseCase.MakePurchase.Success
                    || result is PurchaseUseCase.RestorePurchases.Success
                    || result is PurchaseUseCase.RedeemPromoCode.Success
                    || result is PurchaseUseCase.RedeemPromoCode.PartnerSuccess) {
                querySubscriptionStateAndUpdateStatus()
            }
        }
        // The code is read and then cleared at once, so a coordinator created later does not
        // redeem the same code a second time.
        val pendingCode = PendingRedeemCode.code
        PendingRedeemCode.code = null
        if (pendingCode != null) {
            fireEvent(RedeemPromoCodeEvent(pendingCode))
        }
        startEventEmission()
        fireEvent(QueryUserSubscriptionStateEvent)

        AppEventBus.onEventFlow()
                .filterIsInstance<AppResumedToForegroundEvent>()
                .onEach {
                    if (viewState.subscriptionState !is UserSubscriptionState.Lifetime) {
                        querySubscriptionStateAndUpdateStatus()
                    }
                }.launchIn(coordinatorScope)
    }

    /**
     * The query event is queued first, and only then is the user coordinator notified.
     */
    private fun querySubscriptionStateAndUpdateStatus() {
        fireEvent(QueryUserSubscriptionStateEvent)
        userCoordinator.subscriptionStatusChanged()
    }
}
