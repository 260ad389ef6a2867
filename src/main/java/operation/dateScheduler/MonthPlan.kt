/*
 * Holds one month's plan: a week plan for each week, plus that month's calendar-session targets.
 */
package operation.dateScheduler

import component.DateTimeWeek

import entity.support.ui.UIScheduledDateItem

import org.welvitra.diary.core.component.DateTimeMonth

data class MonthPlan(val month: DateTimeMonth, val weeks: Map<DateTimeWeek, WeekPlan>, val targets: List<UIScheduledDateItem.CalendarSession>)
