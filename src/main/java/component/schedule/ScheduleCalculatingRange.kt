package component.schedule

import entity.support.DayStructure
import entity.support.WeekDay
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Bundles the scan range, the first weekday and the per-date day structures that exclusion checks
 * read together.
 */
data class ScheduleCalculatingRange(val range: DateRange,
                               val weekStart: WeekDay,
                               val dayStructure: Map<DateTimeDate, DayStructure>
)
