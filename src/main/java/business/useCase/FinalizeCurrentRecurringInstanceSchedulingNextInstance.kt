/*
 * Returns start dates of the repeating task's spans inside the range, delegating the lookup by
 * task id to the repositories.
 */
package business.useCase

import entity.Task
import operation.scheduler.getRepeatingTaskSpanStartingDatesOfRange
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

internal suspend fun TaskUseCase.FinalizeCurrentRecurringInstance.schedulingNextInstance(task: Task.Repeatable, range: DateRange): List<DateTimeDate> {
    return repositories.getRepeatingTaskSpanStartingDatesOfRange(task.id, range)
}
