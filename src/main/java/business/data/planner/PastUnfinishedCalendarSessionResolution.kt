package business.data.planner

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Ways to resolve a past unfinished calendar session; Duplicate and Move carry the target date.
 */
sealed class PastUnfinishedCalendarSessionResolution {
    data object MarkAsDone : PastUnfinishedCalendarSessionResolution()
    data class Duplicate(val date: DateTimeDate) : PastUnfinishedCalendarSessionResolution()
    data class Move(val date: DateTimeDate) : PastUnfinishedCalendarSessionResolution()
    data object None : PastUnfinishedCalendarSessionResolution()
}
