package business.useCase

import entity.entityData.TaskData

class SetStageLambda0(
    private val stage: TaskUseCase.SetStage
) : Function1<TaskData, Unit> {
    /**
     * Carries the SetStage request so setStage0 can run as a TaskData callback.
     */
    override fun invoke(data: TaskData) = SetStageFlowStep.setStage0(stage, data)
}
