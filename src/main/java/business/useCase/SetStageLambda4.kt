package business.useCase

import entity.entityData.TaskData

class SetStageLambda4(
    private val stage: TaskUseCase.SetStage
) : Function1<TaskData, Unit> {
    /**
     * Carries the SetStage request so setStage4 can run as a TaskData callback.
     */
    override fun invoke(data: TaskData) = SetStageFlowStep.setStage4(stage, data)
}
