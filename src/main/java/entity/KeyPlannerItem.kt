/*
 * Declares what a planner entry exposes: an optional date, a time of day, completion and calendar
 * states, and external-calendar data with a flag for a pending update.
 */
package entity

import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.OnExternalCalendarData
import org.welvitra.diary.core.component.DateTimeDate

interface KeyPlannerItem : HasTitle, HasId {
    val date: DateTimeDate?
    val timeOfDay: TimeOfDay
    val completableState: CompletableItemState?
    val onExternalCalendarData: OnExternalCalendarData?
    val state: CalendarItemState
    val needUpdateToExternalCalendar: Boolean
    val note: RichContent
}
