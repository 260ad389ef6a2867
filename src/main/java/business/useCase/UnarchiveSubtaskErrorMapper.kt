package business.useCase

// Maps a failure of the use case flow to its Error result
val unarchiveSubtaskError: (Throwable) -> SubtaskUseCase.UnarchiveSubtask.Error =
        SubtaskUseCase.UnarchiveSubtask::Error
