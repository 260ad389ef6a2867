/*
 * Render data for a partner discount offer with an optional code.
 */
package presentation.communication.renderData

data class RDPartnerDiscount(
    val code: String?,
    val expiresAt: RDDateTimeDate,
    val lifetimePrice: String,
    val regularPrice: String
)
