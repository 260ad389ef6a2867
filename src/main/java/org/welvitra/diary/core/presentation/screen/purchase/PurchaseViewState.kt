/*
 * Holds the purchase screen's mutable view state and the transitions the controller applies to it.
 * Each transition changes fields in place and returns the same instance, so calls can be chained.
 * Every transition except purchased also calls renderContent. resetTransientState clears the
 * one-shot flags.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import component.subscription.SubscriptionInfo

import org.welvitra.diary.core.component.architecture.ViewState

class PurchaseViewState(
        //content
        var subscriptionState: UserSubscriptionState? = null,
        // state
        var thanksForPurchased: Boolean = false,
        var billingConnectionFailed: Boolean = false,
        var connectionError: String? = null,
        var loading: Boolean = false,
        // capabilities
        var canMakePayment: Boolean = true,
        // promo code
        var promoCodeRedeemed: Boolean = false,
        var promoCodeSuccessMessage: String? = null,
        var promoCodeError: String? = null
): ViewState() {

    /**
     * This is empty unless subscriptionState is the Other case, so a null state during loading
     * also gives an empty list.
     */
    val subscriptionInfo: List<SubscriptionInfo.Upgrade.Renewable>
        get() = (subscriptionState as? UserSubscriptionState.Other)?.subscriptions ?: listOf()

    /**
     * Clears only the thank-you and promo-code feedback; loading, connectionError and
     * billingConnectionFailed are not touched here.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        thanksForPurchased = false
        promoCodeRedeemed = false
        promoCodeSuccessMessage = null
        promoCodeError = null
    }

    /**
     * Drops the previous subscription state and any error, so stale content is not shown while
     * loading.
     */
    fun startLoading(): PurchaseViewState {
        loading = true
        billingConnectionFailed = false
        connectionError = null
        subscriptionState = null
        renderContent()
        return this
    }

    fun gotSubscriptionState(state: UserSubscriptionState): PurchaseViewState {
        loading = false
        subscriptionState = state
        renderContent()
        return this
    }

    fun updatePaymentAvailability(canMakePayment: Boolean): PurchaseViewState {
        this.canMakePayment = canMakePayment
        renderContent()
        return this
    }

    fun purchased(): PurchaseViewState {
        thanksForPurchased = true
        return this
    }

    /**
     * Ends loading and records the message; billingConnectionFailed stays true until startLoading
     * clears it.
     */
    fun notifyError(message: String): PurchaseViewState {
        loading = false
        connectionError = message
        billingConnectionFailed = true
        renderContent()
        return this
    }

    fun promoCodeSuccess(message: String? = null): PurchaseViewState {
        promoCodeRedeemed = true
        promoCodeSuccessMessage = message
        renderContent()
        return this
    }

    fun promoCodeFailed(error: String): PurchaseViewState {
        promoCodeError = error
        renderContent()
        return this
    }

}
