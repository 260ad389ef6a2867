/*
 * Ways a schedule can stop: never, after a count, or on a date.
 */
package component.schedule

import org.welvitra.diary.core.component.DateTimeDate

sealed class EndPolicy {
    data object NoEnding: EndPolicy()
    data class CompletionCount(val number: Int): EndPolicy()
    data class ByEndDate(val endDate: DateTimeDate): EndPolicy()
}
