package business.useCase

import entity.entityData.TaskData

class SetStageLambda3(
    private val stage: TaskUseCase.SetStage
) : Function1<TaskData, Unit> {
    /**
     * Carries the SetStage request so setStage3 can run as a TaskData callback.
     */
    override fun invoke(data: TaskData) = SetStageFlowStep.setStage3(stage, data)
}
