/*
 * Passes each update result unchanged to notifyDatabaseChanged, as a function object that a
 * Reaktive callback can take.
 */
package business.useCase

import operation.UpdateEntityResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal object AddSubtasksNotifyDatabaseChanged : (UpdateEntityResult) -> Unit {
    override fun invoke(it: UpdateEntityResult) {
       notifyDatabaseChanged(it)
    }

}
