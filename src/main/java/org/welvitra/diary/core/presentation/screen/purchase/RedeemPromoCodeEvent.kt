/*
 * A purchase-screen event that carries a promo code string to redeem and can be serialized with
 * kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.purchase

import kotlinx.serialization.Serializable

@Serializable
data class RedeemPromoCodeEvent(val code: String): PurchaseEvent()
