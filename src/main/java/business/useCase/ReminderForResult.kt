package business.useCase

import entity.DateScheduler
import operation.UpdateDatabaseResult

class ReminderForResult(private val dateScheduler: DateScheduler) : (UpdateDatabaseResult) -> DateScheduler.Reminder {
    override fun invoke(p1: UpdateDatabaseResult): DateScheduler.Reminder {
        // Throws ClassCastException if the scheduler given is not a Reminder.
        return dateScheduler as DateScheduler.Reminder
    }

}
