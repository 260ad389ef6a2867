/*
 * Render form of a subscription state: either a lifetime purchase with a flag defaulting to false,
 * or renewable plans with an optional promotion, purchase options and a discount.
 */
package presentation.communication.renderData

sealed class RDUserSubscriptionState {
    data class Lifetime(val isAppSumo: Boolean = false): RDUserSubscriptionState()
    data class Other(
        val subscriptions: List<RDSubscriptionInfo.Upgrade.Renewable>,
        val promotion: RDSubscriptionInfo.Promotion?,
        val purchaseOptions: List<RDPurchaseOption>,
        val partnerDiscount: RDPartnerDiscount?
    ): RDUserSubscriptionState()
}
