package component.affiliate

import kotlinx.serialization.Serializable

/**
 * Bank transfer payout details
 */
@Serializable
data class BankPayoutDetails(
    val accountHolderName: String,
    val iban: String,
    val swiftBic: String? = null,
    val holderAddress: String? = null,
    val country: String? = null
)
