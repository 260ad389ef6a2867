/*
 * Groups the purchase options offered per plan; any plan may be absent as null, and
 * lifetimeAffiliate defaults to null when omitted.
 */
package org.welvitra.diary.core.component.subscription

import component.subscription.PurchaseOption

data class GetPurchaseOptionsResult(
    val monthly: PurchaseOption?,
    val yearly: PurchaseOption?,
    val lifetimeDiscounted: PurchaseOption?,
    val lifetime: PurchaseOption?,
    val lifetimeAffiliate: PurchaseOption? = null,
)
