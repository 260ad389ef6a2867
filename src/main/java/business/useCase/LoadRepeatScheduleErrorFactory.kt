/*
 * Singleton function object turning a Throwable into a LoadRepeatSchedule Error holding that
 * cause.
 */
package business.useCase

internal object LoadRepeatScheduleErrorFactory : (Throwable) -> SchedulerUseCase.LoadRepeatSchedule.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.LoadRepeatSchedule.Error = SchedulerUseCase.LoadRepeatSchedule.Error(cause)
}
