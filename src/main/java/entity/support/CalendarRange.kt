/*
 * Models a calendar span as a week, month or year, moving one unit at a time. ofDay picks the
 * variant from a CalendarRangeType and a date. dayRange turns any variant back into concrete
 * dates.
 */
package entity.support

import component.DateTimeWeek
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

sealed class CalendarRange(val type: CalendarRangeType) {
	companion object {
		fun ofDay(date: DateTimeDate, type: CalendarRangeType, weekStart: WeekDay): CalendarRange =
				when (type) {
					CalendarRangeType.Week -> Week(DateTimeWeek(date, weekStart))
					CalendarRangeType.Month -> Month(DateTimeMonth(date))
					CalendarRangeType.Year -> Year(date.year)
				}
	}

	/**
	 * The week start only matters for Week; Month and Year get their dates from extension
	 * properties.
	 */
	fun dayRange(weekStart: WeekDay): DateRange = when(this) {
		is Week -> week.dateRange(weekStart)
		is Month -> dateRange
		is Year -> dateRange
	}

	/**
	 * Year steps are plain Int arithmetic, while weeks and months use plusWeek and plusMonth.
	 */
	fun nextRange(): CalendarRange = when (this) {
		is Week -> Week(week.plusWeek(1))
		is Month -> Month(month.plusMonth(1))
		is Year -> Year(year + 1)
	}

	fun previousRange(): CalendarRange = when (this) {
		is Week -> Week(week.plusWeek(-1))
		is Month -> Month(month.plusMonth(-1))
		is Year -> Year(year - 1)
	}

	data class Week(val week: DateTimeWeek): CalendarRange(CalendarRangeType.Week)
	data class Month(val month: DateTimeMonth): CalendarRange(CalendarRangeType.Month)
	data class Year(val year: Int): CalendarRange(CalendarRangeType.Year)
}
