/*
 * A sealed set of range units. ofDay forwards to CalendarRange.ofDay, passing this unit as the
 * type.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate

sealed class CalendarRangeType {
	fun ofDay(date: DateTimeDate, weekStart: WeekDay): CalendarRange = CalendarRange.ofDay(date, this, weekStart)

	data object Year: CalendarRangeType()
	data object Month: CalendarRangeType()
	data object Week: CalendarRangeType()
}
