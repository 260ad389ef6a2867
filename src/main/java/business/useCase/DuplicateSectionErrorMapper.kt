/*
 * Wraps any Throwable in the duplicate-section use case's Error result.
 */
package business.useCase

internal val duplicateSectionErrorMapper: (Throwable) -> SubtaskUseCase.DuplicateSection.Error = {
    SubtaskUseCase.DuplicateSection.Error(
        it
    )
}
