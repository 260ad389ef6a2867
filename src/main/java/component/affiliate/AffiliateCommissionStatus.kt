/*
 * Closed set of commission statuses, each pairing the exact string that fromString parses with a
 * label for display.
 */
package component.affiliate

sealed class AffiliateCommissionStatus(val stringValue: String, val displayName: String) {
    data object Pending : AffiliateCommissionStatus("Pending", "Pending")
    data object Available : AffiliateCommissionStatus("Available", "Available")
    data object PaidOut : AffiliateCommissionStatus("PaidOut", "Paid Out")
    data object Refunded : AffiliateCommissionStatus("Refunded", "Refunded")

    companion object {
        /**
         * Matching is exact and case-sensitive, e.g. "PaidOut" gives PaidOut, but "Paid Out" (its
         * displayName) throws IllegalArgumentException.
         */
        fun fromString(value: String): AffiliateCommissionStatus {
            return when (value) {
                "Pending" -> Pending
                "Available" -> Available
                "PaidOut" -> PaidOut
                "Refunded" -> Refunded
                else -> throw IllegalArgumentException("Unknown AffiliateCommissionStatus: $value")
            }
        }
    }
}
