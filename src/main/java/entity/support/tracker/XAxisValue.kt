/*
 * X-axis positions for chart spots, where a Date carries a calendar date plus an integer
 * relativeValue and is frozen at construction.
 */
package entity.support.tracker

import co.touchlab.stately.freeze
import org.welvitra.diary.core.component.DateTimeDate

sealed class XAxisValue (
    open val relativeValue: Int
) {
    data class Date(val date: DateTimeDate, override val relativeValue: Int): XAxisValue(relativeValue) {
        init {
            freeze()
        }
    }
}
