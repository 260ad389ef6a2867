/*
 * Hands the update result to notifyDatabaseChanged. It returns nothing, so it acts only through
 * that call.
 */
package business.useCase

import operation.UpdateEntityResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

object SetGoogleCalendarSyncNotifyChanged : (UpdateEntityResult) -> Unit {
    override fun invoke(p1: UpdateEntityResult) {
        notifyDatabaseChanged(p1)
    }

}
