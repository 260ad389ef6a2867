/*
 * Serializable commission record; purchaseType falls back to "Lifetime" when absent from decoded
 * input.
 */
package component.affiliate

import kotlinx.serialization.Serializable

@Serializable
data class AffiliateCommissionResponse(
    val purchaseDate: String,
    val amount: Double,
    val status: String,
    val purchaseType: String = "Lifetime"
)
