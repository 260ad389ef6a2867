/*
 * Bundles one partner, its summary and its recent commissions into a single serializable dashboard
 * payload.
 */
package component.affiliate

import kotlinx.serialization.Serializable

/**
 * Since recentCommissions has a default, decoding accepts input that lacks that field.
 */
@Serializable
data class AffiliateDashboardResponse(
    val partner: AffiliatePartnerResponse,
    val summary: AffiliateSummaryResponse,
    val recentCommissions: List<AffiliateCommissionResponse> = emptyList(),
)
