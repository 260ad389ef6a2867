/*
 * Reports a finished entity update by calling notifyDatabaseChanged on its UpdateEntityResult and
 * returns nothing to the caller.
 */
package business.useCase

import operation.UpdateEntityResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal object ApplyChangesFromScheduledDateItemNotify : (UpdateEntityResult) -> Unit {
    override fun invoke(referenceDatabaseResult: UpdateEntityResult) {
        referenceDatabaseResult.notifyDatabaseChanged()
    }
}
