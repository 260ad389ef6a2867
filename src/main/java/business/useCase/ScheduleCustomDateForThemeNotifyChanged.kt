/*
 * Passes the update result on to notifyDatabaseChanged. It returns Unit, so its only effect is
 * that call.
 */
package business.useCase

import operation.UpdateEntityResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

object ScheduleCustomDateForThemeNotifyChanged : (UpdateEntityResult) -> Unit {
    override fun invoke(p1: UpdateEntityResult) {
        notifyDatabaseChanged(p1)
    }

}
