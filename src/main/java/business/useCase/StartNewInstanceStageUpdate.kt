package business.useCase

import entity.Task
import entity.entityData.TaskData
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Updater for TaskData that applies the started stage for this date and repeatable.
 */
private class StartNewInstanceStageUpdate(val date: DateTimeDate, val repeatable: Task.Repeatable): (TaskData) -> Unit {
    override fun invoke(p1: TaskData) {
        applyStartedStage(date, repeatable, p1)
    }
}
