/*
 * Describes how far back a flashback reaches, as a count of months or years. Each variant turns
 * that count into a localized title by passing it as the format argument to its own Environment
 * string resource.
 */
package org.welvitra.diary.business.remindersControlCenter

import org.welvitra.diary.R
import org.welvitra.diary.base.architecture.Environment

/**
 * Count is not checked, so zero or negative values are formatted as they are.
 */
sealed class FlashBackTime(val count: Int) {
    abstract fun toFlashBackTitle(): String
    class Months(count: Int): FlashBackTime(count) {
        override fun toFlashBackTitle(): String {
            return Environment.getString(R.string.x_months_ago, count)
        }
    }
    class Years(count: Int): FlashBackTime(count) {
        override fun toFlashBackTitle(): String {
            return Environment.getString(R.string.x_years_ago, count)
        }
    }
}
