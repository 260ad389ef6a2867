/*
 * Maps any Throwable to a GetUpcomingPlannerItems Error result, handing the throwable over without
 * inspecting it.
 */
package business.useCase

private object GetUpcomingPlannerItemsErrorMapper: (Throwable) -> ScheduledItemUseCase.GetUpcomingPlannerItems.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.GetUpcomingPlannerItems.Error {
        return ScheduledItemUseCase.GetUpcomingPlannerItems.Error(throwable)
    }
}
