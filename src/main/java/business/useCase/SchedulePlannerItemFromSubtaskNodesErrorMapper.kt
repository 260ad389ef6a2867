package business.useCase

// Maps a failure of the use case flow to its Error result
val schedulePlannerItemFromSubtaskNodesError: (Throwable) -> SubtaskUseCase.SchedulePlannerItemFromSubtaskNodes.Error =
        SubtaskUseCase.SchedulePlannerItemFromSubtaskNodes::Error
