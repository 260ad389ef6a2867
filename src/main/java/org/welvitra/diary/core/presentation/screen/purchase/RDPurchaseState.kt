/*
 * Holds the render fields of the purchase screen: subscription state, payment availability,
 * loading, and promo-code outcomes. The inherited RDState fields are set separately by toRD.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUserSubscriptionState

data class RDPurchaseState constructor(
    val subscriptionState: RDUserSubscriptionState?,
    val thanksForPurchase: Boolean,
    val connectionError: String?,
    val billingConnectionFailed: Boolean,
    val loading: Boolean,
    val canMakePayment: Boolean,
    val promoCodeRedeemed: Boolean,
    val promoCodeSuccessMessage: String?,
    val promoCodeError: String?
): RDState()
