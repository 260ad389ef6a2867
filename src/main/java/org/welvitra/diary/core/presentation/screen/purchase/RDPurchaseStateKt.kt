/*
 * Builds an RDPurchaseState from a PurchaseViewState. The subscription state and any in-app
 * notification go through their own toRD, connectionError is passed through substringSafe(400),
 * and the other screen fields are copied as they are.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import org.welvitra.diary.core.extensionFunction.substringSafe
import presentation.communication.renderData.toRD

fun PurchaseViewState.toRD(): RDPurchaseState = RDPurchaseState(
    subscriptionState = subscriptionState?.toRD(),
    thanksForPurchase = this.thanksForPurchased,
    connectionError = connectionError?.substringSafe(400),
    billingConnectionFailed = billingConnectionFailed,
    loading = loading,
    canMakePayment = canMakePayment,
    promoCodeRedeemed = promoCodeRedeemed,
    promoCodeSuccessMessage = promoCodeSuccessMessage,
    promoCodeError = promoCodeError,
).also {
    // The inherited RDState fields are not constructor parameters, so they are set on the new
    // object inside also.
    it.renderContent = this.toRenderContent
    it.finished = this.finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
