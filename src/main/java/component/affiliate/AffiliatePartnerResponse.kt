/*
 * Serializable partner record whose status stays a raw string for
 * AffiliatePartnerStatus.fromString, while absent payout and comp-code fields decode to null.
 */
package component.affiliate

import kotlinx.serialization.Serializable

@Serializable
data class AffiliatePartnerResponse(
    val name: String,
    val code: String,
    val status: String,
    val paypalEmail: String? = null,
    val payoutMethod: String? = null,
    val bankDetails: BankPayoutDetails? = null,
    val compCodeMain: String? = null,
    val compCodeDemo: String? = null
)
