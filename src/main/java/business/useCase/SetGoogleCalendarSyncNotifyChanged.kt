package business.useCase

import operation.UpdateDatabaseResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

object SetGoogleCalendarSyncNotifyChanged : (UpdateDatabaseResult) -> Unit {
    override fun invoke(p1: UpdateDatabaseResult) {
        // Notifies observers only after the sync setting has been written.
        notifyDatabaseChanged(p1)
    }

}
