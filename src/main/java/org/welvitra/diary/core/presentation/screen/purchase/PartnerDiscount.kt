/*
 * Partner discount offer: an optional code, an expiry date, and lifetime and regular prices.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import org.welvitra.diary.core.component.DateTimeDate

data class PartnerDiscount(
    val code: String?,
    val expiresAt: DateTimeDate,
    val lifetimePrice: String,
    val regularPrice: String
)
