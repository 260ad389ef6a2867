/*
 * Maps a Throwable to an AddSubtasks error result using function-call syntax.
 */
package business.useCase

internal object AddSubtasksErrorFactory: (Throwable) -> SubtaskUseCase.AddSubtasks.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.AddSubtasks.Error = SubtaskUseCase.AddSubtasks.Error(throwable)
}
