/*
 * Wraps a created or saved date scheduler into the Success result of NewForDayTheme without
 * changing it.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.NewForDayTheme

import entity.DateScheduler

internal object NewForDayThemeSuccessWrapper: (DateScheduler) -> NewForDayTheme.Success {
    override fun invoke(p1: DateScheduler): NewForDayTheme.Success {
        return NewForDayTheme.Success(p1)
    }
}
