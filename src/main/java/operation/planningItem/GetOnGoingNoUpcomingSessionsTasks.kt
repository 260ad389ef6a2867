/*
 * Lists the ongoing tasks, scoped by an optional container, that have no in-effect on-due calendar
 * session, converted to UITask. Ongoing tasks are fetched first, and then one session query runs
 * per task, so N tasks cost N extra queries. The filter leaves a task's result empty when any
 * session is found, which excludes it. The remaining tasks are then mapped with
 * toUITask(repositories, false).
 */
package operation.planningItem

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap

import entity.Organizer
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.ui.UITask
import entity.support.ui.toUITask

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.operation.Operation

class GetOnGoingNoUpcomingSessionsTasks(val container: Item<Organizer>?, val repositories: Repositories): Operation {
    fun run(): Single<List<UITask>> {
        // onDuePlanningItems here holds every ongoing task returned for the container; the session
        // check below is what narrows it.
        return singleFromCoroutine { repositories.tasks.queryDeprecated(QueryBuilder.onGoingTasks(container)) }
                .flatMap { onDuePlanningItems ->
                    // keep only tasks without any on-due session in effect
                    onDuePlanningItems.flatMapMaybeEach { task ->
                        repositories.scheduledDateItems.queryDeprecated(QueryBuilder.calendarSessionsOfTask(task.id, CalendarItemState.InEffect, CompletableItemState.OnDue))
                                .filter { it.isEmpty() }
                                .map { task }
                    }
                }.flatMap { tasks ->
                    tasks.flatMapMaybeEach { task ->
                        singleFromCoroutine { task.toUITask(repositories, false) }
                    }
                }
    }
}
