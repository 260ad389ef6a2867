/*
 * Render form of a user's subscription: a stateless Lifetime case, or Other carrying renewable
 * subscriptions, an optional promotion and purchase options.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUserSubscriptionState {
    data class Other(
            val subscriptions: List<RDSubscriptionInfo.Upgrade.Renewable>,
            val promotion: RDSubscriptionInfo.Promotion?,
            val purchaseOptions: List<RDPurchaseOption>
            ) : RDUserSubscriptionState()

    object Lifetime : RDUserSubscriptionState()
}
