package business.useCase

// Maps a failure of the use case flow to its Error result
val setSubtaskRepeatableError: (Throwable) -> SubtaskUseCase.SetSubtaskRepeatable.Error =
        SubtaskUseCase.SetSubtaskRepeatable::Error
