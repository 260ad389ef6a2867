package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The schedule stops never, after number completions or successes, or at endDate.
 */
sealed class RDEndPolicy {
    object NoEnding: RDEndPolicy()
    data class CompletionCount(val number: Int): RDEndPolicy()
    data class ByEndDate(val endDate: RDDateTimeDate): RDEndPolicy()
    data class NumberOfSuccess(val number: Int): RDEndPolicy()
}
