/*
 * Serializable public affiliate config: prices and commissions travel as strings, while the
 * subscription commission is a whole-number percent.
 */
package component.affiliate

import kotlinx.serialization.Serializable

@Serializable
data class AffiliatePublicConfigResponse(
    val lifetimeDiscountPrice: String,
    val lifetimeRegularPrice: String,
    val lifetimeCommission: String,
    val monthlyCommission: String,
    val yearlyCommission: String,
    val subscriptionCommissionPercent: Int
)
