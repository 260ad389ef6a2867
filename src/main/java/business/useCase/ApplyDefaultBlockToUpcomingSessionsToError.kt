/*
 * Maps any Throwable to the Error result of the apply-default-block use case, passing the
 * throwable to Error unchanged.
 */
package business.useCase

internal object ApplyDefaultBlockToUpcomingSessionsToError : (Throwable) -> DateSchedulerUseCase.ApplyDefaultBlockToUpcomingSessions.Error{
    override fun invoke(throwable: Throwable): DateSchedulerUseCase.ApplyDefaultBlockToUpcomingSessions.Error = DateSchedulerUseCase.ApplyDefaultBlockToUpcomingSessions.Error(throwable)
}
