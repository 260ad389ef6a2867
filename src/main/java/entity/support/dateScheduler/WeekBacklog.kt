/*
 * Pairs one week with the calendar session items listed for it.
 */
package entity.support.dateScheduler

import component.DateTimeWeek
import entity.support.ui.UIScheduledItem

data class WeekBacklog(val week: DateTimeWeek, val items: List<UIScheduledItem.Planner.CalendarSession>)
