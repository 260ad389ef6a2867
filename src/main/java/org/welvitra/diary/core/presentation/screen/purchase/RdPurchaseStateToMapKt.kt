/*
 * Flattens an RDPurchaseState into a string-keyed map whose keys match the property names,
 * covering both its own fields and the inherited RDState ones. The nested subscription state and
 * notification are mapped by their own toMap, and nulls stay as null values.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import presentation.communication.renderData.toMap

fun RDPurchaseState.toMap(): Map<String, Any?> = mapOf(
    "subscriptionState" to subscriptionState?.toMap(),
    "thanksForPurchase" to thanksForPurchase,
    "connectionError" to connectionError,
    "billingConnectionFailed" to billingConnectionFailed,
    "loading" to loading,
    "canMakePayment" to canMakePayment,
    "promoCodeRedeemed" to promoCodeRedeemed,
    "promoCodeSuccessMessage" to promoCodeSuccessMessage,
    "promoCodeError" to promoCodeError,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
