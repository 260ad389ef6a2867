/*
 * Turns a failure into the Error result of the GetActiveRemindersOfEntity use case, keeping the
 * Throwable.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetActiveRemindersOfEntity

internal object GetActiveRemindersOfEntityErrorWrapper: (Throwable) -> GetActiveRemindersOfEntity.Error{
    override fun invoke(p1: Throwable): GetActiveRemindersOfEntity.Error {
        return GetActiveRemindersOfEntity.Error(p1)
    }
}
