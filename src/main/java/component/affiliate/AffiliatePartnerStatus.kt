/*
 * Closed set of affiliate partner states, each pairing a stored key with a display label, and
 * fromString maps a stored key back to its matching object.
 */
package component.affiliate

sealed class AffiliatePartnerStatus(
    val stringValue: String,
    val displayName: String
) {
    data object PendingVerification : AffiliatePartnerStatus("PendingVerification", "Pending Verification")
    data object PendingApproval : AffiliatePartnerStatus("PendingApproval", "Pending Approval")
    data object Active : AffiliatePartnerStatus("Active", "Active")
    data object Rejected : AffiliatePartnerStatus("Rejected", "Rejected")
    data object Suspended : AffiliatePartnerStatus("Suspended", "Suspended")
    data object Deactivated : AffiliatePartnerStatus("Deactivated", "Deactivated")

    companion object {
        /**
         * Matching is exact and case-sensitive on stringValue, so "active" or any unknown text
         * throws IllegalArgumentException instead of returning a default.
         */
        fun fromString(value: String): AffiliatePartnerStatus = when (value) {
            "PendingVerification" -> PendingVerification
            "PendingApproval" -> PendingApproval
            "Active" -> Active
            "Rejected" -> Rejected
            "Suspended" -> Suspended
            "Deactivated" -> Deactivated
            else -> throw IllegalArgumentException("Unknown AffiliatePartnerStatus: $value")
        }
    }
}
