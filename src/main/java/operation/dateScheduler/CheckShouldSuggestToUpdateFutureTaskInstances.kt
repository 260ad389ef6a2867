/*
 * Decides whether editing a task should prompt an offer to update the future instances its
 * scheduler generates. run loads the task's scheduler, compares only an internal calendar session
 * against the edited task entity, and yields false for everything else.
 */
package operation.dateScheduler

import com.badoo.reaktive.maybe.mapNotNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import entity.DateScheduler
import entity.Task
import entity.support.calendarPin.AutoSchedulingState
import entity.support.ui.UITask

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CheckShouldSuggestToUpdateFutureTaskInstances(
    val task:UITask, val repositories:Repositories
): Operation {
    private fun shouldSuggestApplyChanges(calendarSession: DateScheduler.CalendarSession.Internal, savedTask: Task): Boolean {
        val taskSnapshot = calendarSession.taskInfo
        // True only when a snapshot exists, the session is actively auto-scheduling a single
        // timeframe, it repeats, and title, notes, organizers or swatch differ; for example, a
        // changed title alone is enough.
        return taskSnapshot != null && calendarSession.state is AutoSchedulingState.SingleTimeframe.Active &&
                calendarSession.repeat != null && (
                taskSnapshot.title != savedTask.title ||
                        taskSnapshot.notes != savedTask.notes ||
                        taskSnapshot.organizers != savedTask.organizers ||
                        taskSnapshot.swatch != savedTask.swatch
                )
    }
    fun run() : Single<Boolean> {
        // A scheduler that is not an internal calendar session maps to null, which empties the
        // Maybe, so switchIfEmpty resolves it to false.
        return repositories.dateSchedulers.getItem(task.scheduler?.item?.id).mapNotNull {
            if (it is DateScheduler.CalendarSession.Internal) {
                shouldSuggestApplyChanges(it, task.entity)
            }
            else null
        }.switchIfEmpty(singleOf(false))
    }

}
