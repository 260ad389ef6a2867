/*
 * Maps any Throwable to a MoveSubtaskToSection.Error carrying that same throwable.
 */
package business.useCase

internal object  MoveSubtaskToSectionErrorMapper : (Throwable) -> SubtaskUseCase.MoveSubtaskToSection.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.MoveSubtaskToSection.Error = SubtaskUseCase.MoveSubtaskToSection.Error(throwable)
}
