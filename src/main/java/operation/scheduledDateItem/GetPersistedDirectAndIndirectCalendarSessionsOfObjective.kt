/*
 * Gathers the stored calendar sessions of an objective within a date range. These include its own
 * sessions plus the sessions of each of its child tasks, with the objective's own sessions first.
 * runUI turns that combined list into UI models.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import data.repository.QuerySpec

import entity.Objective
import entity.ScheduledDateItem
import entity.support.Item
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.toItem

import operation.objective.GetChildrenTasksOfObjective

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetPersistedDirectAndIndirectCalendarSessionsOfObjective(
        val objective: Item<Objective>,
        val repositories: Repositories
) : Operation {

    fun run(forRange: DateRange): Single<List<ScheduledDateItem.CalendarSession>> {
        // The direct sessions are fetched first and held while the children are resolved, so the
        // final list has them in front of the child sessions.
        return GetDirectCalendarSessionsOfObjective(objective, repositories).run(forRange).flatMap { directSessions ->
            GetChildrenTasksOfObjective(objective, repositories).run().flatMap {
                // Every child task gets its own query over the same range, and the per-child lists
                // are flattened into one. No duplicates are removed.
                it.flatMapSingleEach {
                    repositories.scheduledDateItems.queryCast(QuerySpec.calendarSessionsOfObjective(it.toItem(), dateRange = forRange))
                }.map { it.flatten() }.map {
                    directSessions + it
                }
            }
        }
    }

    /**
     * Each session is converted separately through toUIScheduledDateItemCalendarSession, and the
     * result keeps the order that run produced.
     */
    fun runUI(forRange: DateRange): Single<List<UIScheduledDateItem.CalendarSession>> {
        return run(forRange).flatMap {
            it.flatMapSingleEach {
                it.toUIScheduledDateItemCalendarSession(repositories, false)
            }
        }
    }
}
