/*
 * Defines four kinds of snapshot period: an explicit date span, a calendar month, a week from a
 * start date, or a calendar year.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

sealed class SnapshotRange {

    data class Custom(val from: DateTimeDate, val to: DateTimeDate): SnapshotRange() {
        init {
            // Equal dates are allowed; a reversed pair is rejected.
            require(from <= to)
        }
    }

    data class Month(val month: DateTimeMonth): SnapshotRange()
    data class Week(val weekStart: DateTimeDate): SnapshotRange()
    data class Year(val year: Int): SnapshotRange()
}
