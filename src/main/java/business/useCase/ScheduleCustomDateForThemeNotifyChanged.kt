package business.useCase

import operation.UpdateDatabaseResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

object ScheduleCustomDateForThemeNotifyChanged : (UpdateDatabaseResult) -> Unit {
    override fun invoke(p1: UpdateDatabaseResult) {
        // Reports the completed theme update so observers can reload changed items.
        notifyDatabaseChanged(p1)
    }

}
