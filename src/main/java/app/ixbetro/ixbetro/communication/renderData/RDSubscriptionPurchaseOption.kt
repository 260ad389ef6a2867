package app.ixbetro.ixbetro.communication.renderData

/**
 * Render-data copy of one SubscriptionPurchaseOption: the sku as its store id, the price as text,
 * and which action the option's button offers.
 */
data class RDSubscriptionPurchaseOption(
    val sku: String,
    val price: String,
    val canBuy: Boolean,
    val canCancel: Boolean,
    val canResubscribe: Boolean
)
