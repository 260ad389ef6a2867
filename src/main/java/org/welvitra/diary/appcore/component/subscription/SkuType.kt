/*
 * Describes each SKU kind by whether it renews and by its billing period; Lifetime uses
 * ninety-nine years and Unknown zero.
 */
package org.welvitra.diary.appcore.component.subscription

import org.joda.time.Period

sealed class SkuType(val repeatable: Boolean, val onePaymentPeriod: Period) {
    object Monthly : SkuType(true, Period.months(1))
    object Yearly : SkuType(true, Period.years(1))
    object Lifetime : SkuType(false, Period.years(99))
    object Unknown : SkuType(false, Period.ZERO)
}
