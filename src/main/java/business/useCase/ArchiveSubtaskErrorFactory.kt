/*
 * Converts a Throwable into an ArchiveSubtask error result; the object itself is callable as a
 * function.
 */
package business.useCase

internal object ArchiveSubtaskErrorFactory: (Throwable) -> SubtaskUseCase.ArchiveSubtask.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.ArchiveSubtask.Error = SubtaskUseCase.ArchiveSubtask.Error(throwable)
}
