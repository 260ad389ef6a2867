/*
 * Wraps a Throwable into the Error result of GetOfCalendarSessionParent, so a failed load can be
 * returned as a value.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetOfCalendarSessionParent

internal object GetOfCalendarSessionParentErrorWrapper: (Throwable) ->GetOfCalendarSessionParent.Error {
    override fun invoke(p1: Throwable): GetOfCalendarSessionParent.Error {
        return GetOfCalendarSessionParent.Error(p1)
    }
}
