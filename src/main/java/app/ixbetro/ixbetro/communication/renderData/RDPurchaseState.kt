/*
 * Holds an immutable snapshot of purchase screen state, built by toRD from a PurchaseViewState.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Offer slots are null when the source state lacks them; equality compares all twelve fields.
 */
data class RDPurchaseState(
    val gotPurchaseInfo: Boolean,
    val monthly: RDSubscriptionPurchaseOption?,
    val yearly: RDSubscriptionPurchaseOption?,
    val lifetime: RDSubscriptionPurchaseOption?,
    val specialOfferTimeLeft: RDPeriod?,
    val specialOfferTimeEnd: RDDateTime?,
    val thanksForPurchase: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
