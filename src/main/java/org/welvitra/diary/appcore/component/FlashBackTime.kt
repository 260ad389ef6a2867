/*
 * Sealed type for an elapsed period counted in years or months. Each subclass turns its count into
 * a title through the matching StringResource method, so a when over it needs only these two
 * cases.
 */
package org.welvitra.diary.appcore.component

sealed class FlashBackTime(val count: Int){
    abstract fun toFlashBackTitle(stringResource: StringResource): String
    class Years(count: Int): FlashBackTime(count) {
        override fun toFlashBackTitle(stringResource: StringResource): String {
            return stringResource.xYearsAgo(count)
        }
    }
    class Months(count: Int): FlashBackTime(count) {
        override fun toFlashBackTitle(stringResource: StringResource): String {
            return stringResource.xMonthsAgo(count)
        }
    }
}
