/*
 * Wraps any Throwable in a GetDaysOfTheme Error through a plain function call.
 */
package business.useCase

internal object GetDaysOfThemeErrorFactory : (Throwable) -> PlannerUseCase.GetDaysOfTheme.Error {
    override fun invoke(throwable: Throwable) = PlannerUseCase.GetDaysOfTheme.Error(throwable)
}
