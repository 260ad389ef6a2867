package business.useCase

import operation.UpdateDatabaseResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal object SaveNewCalendarSessionNotify : (UpdateDatabaseResult) -> Unit {
    override fun invoke(it: UpdateDatabaseResult) {
        // Passes on the save's own result, unlike the reorder path, which always notifies one
        // fixed model.
        notifyDatabaseChanged(it)
    }

}
