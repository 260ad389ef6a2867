package business.useCase

import entity.entityData.TaskData

class SetStageLambda2(
    private val stage: TaskUseCase.SetStage
) : Function1<TaskData, Unit> {
    /**
     * Carries the SetStage request so setStage2 can run as a TaskData callback.
     */
    override fun invoke(data: TaskData) = SetStageFlowStep.setStage2(stage, data)
}
