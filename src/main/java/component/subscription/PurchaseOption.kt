/*
 * Holds one purchase choice for a sku: its price text and free-trial flag.
 */
package component.subscription

import org.welvitra.diary.core.component.DateTimeDate

/**
 * A discounted option can point to its undiscounted original through noneDiscountedOption.
 */
data class PurchaseOption(
        val sku: Sku,
        val price: String,

        val freeTrial: Boolean,

        val isDiscounted: Boolean = false,

        val noneDiscountedOption: PurchaseOption? = null,

        val discountAvailableUntil: DateTimeDate? = null,
)
