/*
 * Wraps a throwable in the NewForTrackerReminder error result so a failed stream can map to it.
 */
package business.useCase

object ReminderErrorFactory : (Throwable) -> DateSchedulerUseCase.NewForTrackerReminder.Error {
    override fun invoke(p1: Throwable): DateSchedulerUseCase.NewForTrackerReminder.Error {
        return DateSchedulerUseCase.NewForTrackerReminder.Error(p1)
    }

}
