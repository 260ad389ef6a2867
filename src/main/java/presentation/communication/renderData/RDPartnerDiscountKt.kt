/*
 * Copies a partner discount into render data field by field, converting only the expiry date.
 */
package presentation.communication.renderData

import org.welvitra.diary.core.presentation.screen.purchase.PartnerDiscount

fun PartnerDiscount.toRD(): RDPartnerDiscount = RDPartnerDiscount(
    code = code,
    expiresAt = expiresAt.toRD(),
    lifetimePrice = lifetimePrice,
    regularPrice = regularPrice
)
