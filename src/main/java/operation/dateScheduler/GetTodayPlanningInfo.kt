/*
 * Gathers what a planning view for today needs by combining three lookups with zip: the day
 * structure for DateTimeDate() converted to UI form, today's calendar sessions converted to UI
 * items, and today's reminders converted to UI items. Sessions can be narrowed to those organized
 * by an optional container that is fixed at construction. Once all three results arrive, the
 * sessions are split into all-day and block groups against the day structure, and everything is
 * packed into TodayPlanningInfo. Reminders are passed through as they are and are not grouped.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip

import entity.Organizer
import entity.support.Item
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.support.ui.toUIScheduledDateItemReminder
import entity.ui.groupIntoBlocks
import entity.ui.toUI

import operation.timeBlocking.GetDayStructure

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

/**
 * A null container turns off session filtering and keeps every session found for today.
 */
class GetTodayPlanningInfo(container: Item<Organizer>?, val repositories: Repositories, val preferences: Preferences): Operation {
    val container: Item<Organizer>? = container

    /**
     * zip emits only after all three Singles succeed, so a failure in any one of them fails the
     * whole result.
     */
    fun run(): Single<TodayPlanningInfo> {
        return zip(
                GetDayStructure(repositories).runForDate(DateTimeDate()).flatMap { singleFromCoroutine { it.toUI(repositories) } },
                GetScheduledDateItemsOfRange(DateRange.today(), repositories).runForCalendarSessions()
                        .flatMap { sessionsByDate ->
                            sessionsByDate.values.flatten().flatMapSingleEach { session -> session.toUIScheduledDateItemCalendarSession(repositories, false) }
                        }
                        .map { sessions ->
                            // Without a container every session is kept; otherwise only those it organizes
                            sessions.filter {
                                // A session is kept when the item of any of its organizers equals
                                // the container item.
                                val itemContainer = container
                                itemContainer == null || it.organizers.any { it.item == itemContainer }
                            }
                        },
                GetScheduledDateItemsOfRange(DateRange.today(), repositories).runForReminders()
                        .flatMap { remindersByDate ->
                            remindersByDate.values.flatten().flatMapSingleEach { it.toUIScheduledDateItemReminder(repositories, false) }
                        }
        ) { dayStructure, sessions, reminders ->
            val (allDay, blocks) = dayStructure.groupIntoBlocks(sessions)
            // Themes and allDayIndex come directly from the converted day structure, and only the
            // sessions pass through groupIntoBlocks.
            TodayPlanningInfo(dayStructure.themes, allDay, blocks, reminders, dayStructure.allDayIndex)
        }
    }
}
