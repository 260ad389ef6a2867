/*
 * Holds an affiliate's money totals and purchase and commission counts as a serializable response.
 */
package component.affiliate

import kotlinx.serialization.Serializable

/**
 * The four counts that default to zero may be absent from the input when decoding.
 */
@Serializable
data class AffiliateSummaryResponse(
    val totalEarned: Double,
    val pendingAmount: Double,
    val availableAmount: Double,
    val paidAmount: Double,
    val pendingPurchases: Int,
    val lifetimeCommissions: Int = 0,
    val subscriptionCommissions: Int = 0,
    val activeSubscribers: Int = 0,
    val usersApplied: Int = 0
)
