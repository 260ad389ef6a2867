/*
 * Ignores a save result and returns the held scheduler typed as a Reminder.
 */
package business.useCase

import entity.DateScheduler
import operation.UpdateEntityResult

class ReminderForResult(private val dateScheduler: DateScheduler) : (UpdateEntityResult) -> DateScheduler.Reminder {
    override fun invoke(p1: UpdateEntityResult): DateScheduler.Reminder {
        // If the held scheduler is not a Reminder, this cast throws ClassCastException.
        return dateScheduler as DateScheduler.Reminder
    }

}
