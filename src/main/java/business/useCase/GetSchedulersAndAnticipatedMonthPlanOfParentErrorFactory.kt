/*
 * Wraps any Throwable in the GetSchedulersAndAnticipatedMonthPlanOfParent Error result, as a
 * singleton function usable as a (Throwable) -> Error mapper.
 */
package business.useCase

internal object GetSchedulersAndAnticipatedMonthPlanOfParentErrorFactory : (Throwable) -> SchedulerUseCase.GetSchedulersAndAnticipatedMonthPlanOfParent.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.GetSchedulersAndAnticipatedMonthPlanOfParent.Error = SchedulerUseCase.GetSchedulersAndAnticipatedMonthPlanOfParent.Error(cause)
}
