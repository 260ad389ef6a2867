/*
 * Maps any Throwable to the Error result of the apply-new-swatch use case, passing the throwable
 * unchanged.
 */
package business.useCase

internal object ApplyNewSwatchToUpcomingSessionsToError : (Throwable) -> DateSchedulerUseCase.ApplyNewSwatchToUpcomingSessions.Error{
    override fun invoke(throwable: Throwable): DateSchedulerUseCase.ApplyNewSwatchToUpcomingSessions.Error = DateSchedulerUseCase.ApplyNewSwatchToUpcomingSessions.Error(throwable)
}
