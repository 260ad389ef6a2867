/*
 * Wraps a reminder scheduler in the NewForTrackerReminder success result so it can serve as a map
 * function on a Single.
 */
package business.useCase

import entity.DateScheduler

object ReminderSuccessFactory : (DateScheduler.Reminder) -> DateSchedulerUseCase.NewForTrackerReminder.Success {
    override fun invoke(p1: DateScheduler.Reminder): DateSchedulerUseCase.NewForTrackerReminder.Success {
        return DateSchedulerUseCase.NewForTrackerReminder.Success(p1)
    }

}
