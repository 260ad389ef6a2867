/*
 * Wraps a throwable raised while saving a new calendar session into that use case's Error result.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.SaveNewCalendarSession

internal object SaveNewCalendarSessionErrorFactory : (Throwable) -> SaveNewCalendarSession.Error {
    override fun invoke(throwable: Throwable): SaveNewCalendarSession.Error {
        return SaveNewCalendarSession.Error(throwable)
    }

}
