/*
 * Turns a Throwable into a ConvertSubtaskToSection error, so failures surface as a typed result.
 */
package business.useCase

internal object ConvertSubtaskToSectionErrorFactory: (Throwable) -> SubtaskUseCase.ConvertSubtaskToSection.Error {
    override fun invoke(throwable: Throwable): SubtaskUseCase.ConvertSubtaskToSection.Error = SubtaskUseCase.ConvertSubtaskToSection.Error(throwable)
}
