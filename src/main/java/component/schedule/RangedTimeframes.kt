/*
 * Pairs an optional current DateRange with other ranges; single sets only current, empty leaves
 * current null.
 */
package component.schedule

import org.welvitra.diary.core.component.DateRange

data class RangedTimeframes(val current: DateRange?,
                            val others: List<DateRange> = listOf()) {
    companion object {
        fun single(range: DateRange): RangedTimeframes = RangedTimeframes(range, listOf())
        fun empty() = RangedTimeframes(null, listOf())
    }

}
