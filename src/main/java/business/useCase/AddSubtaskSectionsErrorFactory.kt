/*
 * Wraps any Throwable in an AddSubtaskSections error result, so the object can be used as a
 * function value.
 */
package business.useCase

internal object AddSubtaskSectionsErrorFactory : (Throwable) -> SubtaskUseCase.AddSubtaskSections.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.AddSubtaskSections.Error = SubtaskUseCase.AddSubtaskSections.Error(throwable)
}
