/*
 * Describes one purchasable product for display: sku, price text and billing-period flags, plus an
 * optional undiscounted counterpart option and an optional discount end date.
 */
package presentation.communication.renderData

class RDPurchaseOption(
        val sku: String,
        val price: String,
        val hasFreeTrial: Boolean,
        val isMonthly: Boolean,
        val isYearly: Boolean,
        val isLifetime: Boolean,
        val isDiscounted: Boolean,
        val noneDiscountedOption: RDPurchaseOption?,
        val discountAvailableUntil: RDDateTimeDate?
)
