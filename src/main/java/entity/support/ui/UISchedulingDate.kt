/*
 * Models a scheduling date for display as a closed set of cases: a fixed date, a day matched by
 * theme or block after a given date, a day count from a reference date, a backlog entry, or a list
 * of alternatives.
 */
package entity.support.ui

import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.support.UIItem
import entity.support.dateScheduler.SchedulingTarget
import org.welvitra.diary.core.component.DateTimeDate

sealed class UISchedulingDate {
    data class Exact(val date: DateTimeDate): UISchedulingDate()
    data class DayOfTheme(val theme: UIItem<DayThemeInfo>, val after: DateTimeDate): UISchedulingDate()
    data class DayWithBlock(val block: UIItem<DayBlockInfo>, val after: DateTimeDate): UISchedulingDate()
    /**
     * target is nullable, so a backlog case can exist with no target.
     */
    data class Backlog(val target: SchedulingTarget?): UISchedulingDate()
    data class DaysAfterLastStart(val after: DateTimeDate, val days: Int): UISchedulingDate()
    data class DaysAfterLastEnd(val after: DateTimeDate, val days: Int): UISchedulingDate()
    data class DaysSinceStart(val after: DateTimeDate, val days: Int): UISchedulingDate()
    /**
     * Entries are UISchedulingDate values themselves, so alternatives can nest.
     */
    data class Or(val dates: List<UISchedulingDate>): UISchedulingDate()
}
