/*
 * Targets a backlog entry at either one week or one month.
 */
package entity.support.dateScheduler

import component.DateTimeWeek
import org.welvitra.diary.core.component.DateTimeMonth

sealed class SchedulingTarget {
    data class Week(val week: DateTimeWeek): SchedulingTarget()
    data class Month(val month: DateTimeMonth): SchedulingTarget()
}
