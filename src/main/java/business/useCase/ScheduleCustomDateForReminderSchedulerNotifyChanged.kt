package business.useCase

import operation.UpdateDatabaseResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

object ScheduleCustomDateForReminderSchedulerNotifyChanged : (UpdateDatabaseResult) -> Unit {
    override fun invoke(p1: UpdateDatabaseResult) {
        // Publishes whatever changes the update result reports, once the write finishes.
        notifyDatabaseChanged(p1)
    }

}
