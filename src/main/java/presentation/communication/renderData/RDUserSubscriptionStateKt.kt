/*
 * Converts UserSubscriptionState case by case and passes each nested value to its own toRD
 * mapping.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.purchase.UserSubscriptionState

fun UserSubscriptionState.toRD(): RDUserSubscriptionState {
    return when(this) {
        is UserSubscriptionState.Lifetime -> RDUserSubscriptionState.Lifetime(this.isAppSumo)
        is UserSubscriptionState.Other -> {
            // The subscription and promotion results are cast to narrower render subtypes; a
            // mismatch throws ClassCastException, while a null promotion stays null.
            RDUserSubscriptionState.Other(
                subscriptions = this.subscriptions.map { it.toRD() as RDSubscriptionInfo.Upgrade.Renewable },
                promotion = this.promotion?.toRD() as RDSubscriptionInfo.Promotion?,
                purchaseOptions = this.purchaseOptions.map { it.toRD() },
                partnerDiscount = this.partnerDiscount?.toRD()
            )
        }
    }
}
