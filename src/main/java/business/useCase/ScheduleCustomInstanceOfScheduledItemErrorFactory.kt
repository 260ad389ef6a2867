/*
 * Maps a Throwable to a ScheduleCustomInstanceOfScheduledItem Error holding it as cause; being an
 * object, one instance serves every call.
 */
package business.useCase

internal object ScheduleCustomInstanceOfScheduledItemErrorFactory : (Throwable) -> SchedulerUseCase.ScheduleCustomInstanceOfScheduledItem.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.ScheduleCustomInstanceOfScheduledItem.Error = SchedulerUseCase.ScheduleCustomInstanceOfScheduledItem.Error(cause)
}
