/*
 * Render-side span: a count of days, weeks or months, or open-ended until done.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDSchedulingSpan {
    data class Days(val daysCount: Int) : RDSchedulingSpan()
    data class Weeks(val weeksCount: Int) : RDSchedulingSpan()
    data class Months(val monthsCount: Int) : RDSchedulingSpan()
    object UntilDone: RDSchedulingSpan()
}
