/*
 * Maps the purchase screen's subscription state to its render form, case by case.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.purchase.UserSubscriptionState

fun UserSubscriptionState.toRD(): RDUserSubscriptionState {
    return when (this) {
        is UserSubscriptionState.Other -> {
            // Each element's own toRD result is cast to the narrower render subtype, throwing
            // ClassCastException if another subtype comes back; a null promotion stays null.
            RDUserSubscriptionState.Other(
                    subscriptions = this.subscriptions.map { it.toRD() as RDSubscriptionInfo.Upgrade.Renewable },
                    promotion = promotion?.toRD() as RDSubscriptionInfo.Promotion?,
                    purchaseOptions = purchaseOptions.map { it.toRD() }
            )
        }
        is UserSubscriptionState.Lifetime -> RDUserSubscriptionState.Lifetime
    }
}
