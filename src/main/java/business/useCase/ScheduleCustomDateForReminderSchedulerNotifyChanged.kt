/*
 * Forwards the update result to notifyDatabaseChanged. It returns nothing, so it serves only for
 * that side effect.
 */
package business.useCase

import operation.UpdateEntityResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

object ScheduleCustomDateForReminderSchedulerNotifyChanged : (UpdateEntityResult) -> Unit {
    override fun invoke(p1: UpdateEntityResult) {
        notifyDatabaseChanged(p1)
    }

}
