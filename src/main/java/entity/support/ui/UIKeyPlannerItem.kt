/*
 * Declares a read-only view of a key planner item for the UI, pairing the entity with its
 * scheduling, note, external calendar and state values.
 */
package entity.support.ui

import entity.KeyPlannerItem
import entity.support.CompletableItemState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.OnExternalCalendarData
import org.welvitra.diary.core.component.DateTimeDate

interface UIKeyPlannerItem {
    val entity: KeyPlannerItem
    val date: DateTimeDate?
    val timeOfDay: UITimeOfDay
    val note: UIRichContent
    val onExternalCalendarData: OnExternalCalendarData?

    val state: CalendarItemState
    val completableState: CompletableItemState?
}
