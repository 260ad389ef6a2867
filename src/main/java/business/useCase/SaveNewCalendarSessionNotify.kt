/*
 * Passes each save result to notifyDatabaseChanged as a side effect and returns nothing.
 */
package business.useCase

import operation.UpdateEntityResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal object SaveNewCalendarSessionNotify : (UpdateEntityResult) -> Unit {
    override fun invoke(it: UpdateEntityResult) {
        notifyDatabaseChanged(it)
    }

}
