/*
 * Turns each use-case result of the purchase flow into a new PurchaseViewState by calling
 * transition methods on the current state inside a with block, so every unqualified call there
 * targets the incoming state. Subscription loading, purchasing, restoring and promo-code results
 * each pick a transition, and finishing outcomes then call hideProgress on the state that
 * transition returns. Results not matched here fall through to BaseResultComposer.updateState.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import com.soywiz.klock.DateTimeTz
import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase.LoadSubscriptionState
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase.MakePurchase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase.RedeemPromoCode
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase.RestorePurchases
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PurchaseResultComposer(viewState: PurchaseViewState): BaseResultComposer<PurchaseViewState>(viewState) {

    override fun updateState(
        result: UseCaseResult,
        state: PurchaseViewState
    ): PurchaseViewState = with(state) {
        when(result) {
            is LoadSubscriptionState.Started -> startLoading()
            is LoadSubscriptionState.Success -> {
                // The payment-availability flag is applied to the state returned by
                // gotSubscriptionState, so both updates land in one result before progress is
                // hidden.
                gotSubscriptionState(result.subscriptionState)
                    .updatePaymentAvailability(result.canMakePaymentOnThisDevice)
                    .apply { hideProgress() }
            }
            is LoadSubscriptionState.Error -> {
                // A throwable with no message still produces text, because its toString is used
                // instead.
                notifyError(result.error.message ?: result.error.toString())
                    .apply { hideProgress() }
            }
            is MakePurchase.Started -> {
                // No transition method runs here: apply returns the same state instance after
                // showProgress is called on it.
                apply { showProgress() }
            }
            is MakePurchase.Success -> {
                purchased().apply { hideProgress() }
            }
            is MakePurchase.Error -> {
                notifyError(result.message).apply { hideProgress() }
            }
            is MakePurchase.Canceled -> {
                apply { hideProgress() }
            }
            is Purchased -> {
                purchased().apply { hideProgress() }
            }
            // Restore purchase
            is RestorePurchases.Started -> startLoading()
            is RestorePurchases.Error -> {
                // Unlike the other error branches, this one puts the error's whole stack trace
                // into the shown text.
                notifyError("Error: ${result.error.stackTraceToString()}").apply { hideProgress() }
            }
            is RestorePurchases.ErrorProcessing -> {
                // If the cause has no message, the string template inserts the text null.
                notifyError("Error while processing: ${result.cause.message}").apply { hideProgress() }
            }
            is RestorePurchases.AppStoreConnectionFailed -> {
                notifyError("Failed to connect to app store").apply { hideProgress() }
            }
            // Promo code
            is RedeemPromoCode.Started -> apply { showProgress() }
            is RedeemPromoCode.Success -> promoCodeSuccess().apply { hideProgress() }
            is RedeemPromoCode.AppSumoSuccess -> promoCodeSuccess(DI.strings.lifetime_pro_appsumo).apply { hideProgress() }
            is RedeemPromoCode.PartnerSuccess -> {
                // The time left until discountExpiresAt comes out as fractional days, and toInt
                // cuts off the fraction. For example, 2.7 days left shows as 2, and an expiry time
                // already past gives zero or a negative count.
                val days = (result.discountExpiresAt - DateTimeTz.nowLocal()).days.toInt()
                promoCodeSuccess(DI.strings.promo_one_month_pro_activated(days)).apply { hideProgress() }
            }
            is RedeemPromoCode.CodeNotFound -> promoCodeFailed(DI.strings.promo_code_invalid).apply { hideProgress() }
            is RedeemPromoCode.CodeExpired -> promoCodeFailed(DI.strings.promo_code_expired).apply { hideProgress() }
            is RedeemPromoCode.PartnerUnavailable -> promoCodeFailed(DI.strings.promo_code_partner_unavailable).apply { hideProgress() }
            is RedeemPromoCode.AlreadyRedeemed -> promoCodeFailed(DI.strings.promo_code_already_redeemed).apply { hideProgress() }
            is RedeemPromoCode.Error -> promoCodeFailed(result.message).apply { hideProgress() }
            else -> super.updateState(result, state)
        }
    }
}
