package business.useCase

import entity.entityData.TaskData

class SetStageLambda1(
    private val stage: TaskUseCase.SetStage
) : Function1<TaskData, Unit> {
    /**
     * Carries the SetStage request so setStage1 can run as a TaskData callback.
     */
    override fun invoke(data: TaskData) = SetStageFlowStep.setStage1(stage, data)
}
