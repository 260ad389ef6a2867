/*
 * Maps any Throwable to a LoadScheduledItemInfo Error carrying it as cause, through one shared
 * singleton instance.
 */
package business.useCase

internal object LoadScheduledItemInfoErrorFactory : (Throwable) -> SchedulerUseCase.LoadScheduledItemInfo.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.LoadScheduledItemInfo.Error = SchedulerUseCase.LoadScheduledItemInfo.Error(cause)
}
