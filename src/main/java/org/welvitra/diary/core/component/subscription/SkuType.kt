/*
 * Classifies skus by whether payment repeats and how long one payment lasts; Lifetime uses a
 * ninety-nine-year period and Unknown a zero-length one.
 */
package org.welvitra.diary.core.component.subscription

import org.welvitra.diary.core.TimeUtils
import org.joda.time.Period

sealed class SkuType (val repeatable: Boolean, val onePaymentPeriod: Period) {
    object Monthly: SkuType(true, TimeUtils.periodFromMonths(1))
    object Yearly: SkuType(true, TimeUtils.periodFromYears(1))
    object Lifetime: SkuType(false, TimeUtils.periodFromYears(99))
    object Unknown: SkuType(false, TimeUtils.periodFromMinutes(0))
}
