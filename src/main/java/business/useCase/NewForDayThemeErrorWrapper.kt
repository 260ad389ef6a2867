/*
 * Wraps a failure into the Error result of NewForDayTheme, keeping the original Throwable.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.NewForDayTheme

internal object NewForDayThemeErrorWrapper: (Throwable) -> NewForDayTheme.Error {
    override fun invoke(p1: Throwable): NewForDayTheme.Error {
        return NewForDayTheme.Error(p1)
    }
}
