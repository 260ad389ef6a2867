/*
 * Converts a Throwable into the ScheduleCustomDateForReminderScheduler Error type, keeping the
 * throwable as its cause, through a single shared object.
 */
package business.useCase

internal object ScheduleCustomDateForReminderSchedulerErrorFactory : (Throwable) -> SchedulerUseCase.ScheduleCustomDateForReminderScheduler.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.ScheduleCustomDateForReminderScheduler.Error = SchedulerUseCase.ScheduleCustomDateForReminderScheduler.Error(cause)
}
