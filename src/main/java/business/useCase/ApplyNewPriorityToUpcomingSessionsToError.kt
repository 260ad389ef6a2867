/*
 * Maps any Throwable to the Error result of the apply-new-priority use case, passing the throwable
 * to Error unchanged.
 */
package business.useCase

internal object ApplyNewPriorityToUpcomingSessionsToError: (Throwable) -> DateSchedulerUseCase.ApplyNewPriorityToUpcomingSessions.Error {
    override fun invoke(throwable: Throwable): DateSchedulerUseCase.ApplyNewPriorityToUpcomingSessions.Error =
            DateSchedulerUseCase.ApplyNewPriorityToUpcomingSessions.Error(throwable)
}
