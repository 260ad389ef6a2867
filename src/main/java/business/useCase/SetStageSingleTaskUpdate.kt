package business.useCase

import entity.entityData.TaskData
import entity.support.TaskStage

class SetStageSingleTaskUpdate(
    private val stage: TaskUseCase.SetStage
) : Function1<TaskData, Unit> {
    /**
     * Carries the SetStage request so its new stage can be set as a TaskData callback.
     */
    override fun invoke(data: TaskData) { data.stage = stage.newStage as TaskStage.Single }
}
