/*
 * Maps any Throwable to the Error result of the apply-new-organizers use case, passing the
 * throwable to Error unchanged.
 */
package business.useCase

internal object ApplyNewOrganizersToUpcomingSessionsToError: (Throwable) -> DateSchedulerUseCase.ApplyNewOrganizersToUpcomingSessions.Error {
    override fun invoke(throwable: Throwable): DateSchedulerUseCase.ApplyNewOrganizersToUpcomingSessions.Error = DateSchedulerUseCase.ApplyNewOrganizersToUpcomingSessions.Error(throwable)
}
