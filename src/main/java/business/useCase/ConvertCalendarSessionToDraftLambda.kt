/*
 * Builds an action that adds a draft, made from a calendar session, to a task's draft sessions.
 */
package business.useCase

import entity.ScheduledItem
import entity.entityData.TaskData
import entity.support.EntityData
import entity.support.dateScheduler.CalendarSessionInfo

fun convertCalendarSessionToDraftLambda(item: ScheduledItem): (EntityData<*>) -> Any = { d: EntityData<*> ->
    val data = d as TaskData
    data.draftSessions = data.draftSessions + CalendarSessionInfo.draftFromCalendarSession(item as ScheduledItem.Planner.CalendarSession)
}
