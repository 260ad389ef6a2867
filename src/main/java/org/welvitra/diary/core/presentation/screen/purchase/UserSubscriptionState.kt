/*
 * Sealed, so a when over it must handle both cases: Lifetime, whose isAppSumo defaults to false,
 * or Other, which lists renewable subscriptions and purchase options and has an optional promotion
 * and partner discount.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import component.subscription.PurchaseOption
import component.subscription.SubscriptionInfo

sealed class UserSubscriptionState {
    data class Lifetime(val isAppSumo: Boolean = false): UserSubscriptionState()
    data class Other(
            val subscriptions: List<SubscriptionInfo.Upgrade.Renewable>,
            val promotion: SubscriptionInfo.Promotion?,
            val purchaseOptions: List<PurchaseOption>,
            val partnerDiscount: PartnerDiscount? = null
    ): UserSubscriptionState()
}
