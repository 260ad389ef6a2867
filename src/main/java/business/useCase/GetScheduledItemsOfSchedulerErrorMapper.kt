/*
 * Maps any Throwable to the GetScheduledItemsOfScheduler Error result, handing the same throwable
 * to its constructor unchanged.
 */
package business.useCase

private object GetScheduledItemsOfSchedulerErrorMapper: (Throwable) -> ScheduledItemUseCase.GetScheduledItemsOfScheduler.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.GetScheduledItemsOfScheduler.Error {
        return ScheduledItemUseCase.GetScheduledItemsOfScheduler.Error(throwable)
    }
}
