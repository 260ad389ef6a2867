package business.useCase

import operation.UpdateDatabaseResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

/**
 * This is a side effect only: it announces the database change and returns nothing.
 */
internal object ApplyChangesFromScheduledDateItemNotify : (UpdateDatabaseResult) -> Unit {
    override fun invoke(referenceDatabaseResult: UpdateDatabaseResult) {
        referenceDatabaseResult.notifyDatabaseChanged()
    }
}
