package business.useCase

import entity.Task
import entity.entityData.TaskData
import entity.support.TaskStage
import org.welvitra.diary.core.data.repository.IdGenerator
import utils.toSchedulingDate
import value.getEndDateOrNull
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Updater for TaskData that applies the started stage for this date and repeatable.
 */
private class StartNewInstanceStageUpdate(val date: DateTimeDate, val repeatable: Task.Repeatable): (TaskData) -> Unit {
    override fun invoke(p1: TaskData) {
        // A strictly future date waits as Pending; today or a past date starts at once, keeping the
        // timeframe of a pending stage.
        p1.stage = if (date.isAfterToday) {
            TaskStage.Repeatable.Pending(date.toSchedulingDate(), repeatable.schedulingSpan.getEndDateOrNull(date), IdGenerator.newId())
        } else {
            TaskStage.Repeatable.Active(date, repeatable.schedulingSpan.getEndDateOrNull(date), (repeatable.stage as? TaskStage.Repeatable.Pending)?.timeframe ?: IdGenerator.newId())
        }
    }
}
