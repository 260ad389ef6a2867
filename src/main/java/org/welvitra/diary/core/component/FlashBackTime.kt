/*
 * Sealed count of months or years back, which each subclass turns into a localized title through
 * its matching StringResource formatter.
 */
package org.welvitra.diary.core.component

sealed class FlashBackTime(val count: Int) {

    abstract fun toFlashBackTitle(stringResource: StringResource): String

    class Months(count: Int) : FlashBackTime(count) {
        override fun toFlashBackTitle(stringResource: StringResource): String {
            // For example, Months(3) returns whatever stringResource.xMonthsAgo(3) yields.
            return stringResource.xMonthsAgo(count)
        }
    }

    class Years(count: Int) : FlashBackTime(count) {
        override fun toFlashBackTitle(stringResource: StringResource): String {
            return stringResource.xYearsAgo(count)
        }
    }
}
