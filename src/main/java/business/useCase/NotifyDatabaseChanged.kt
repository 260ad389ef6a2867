/*
 * Passes an entity update result to the shared notifyDatabaseChanged function, as a reusable
 * callback.
 */
package business.useCase

import operation.UpdateEntityResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

internal object NotifyDatabaseChanged: (UpdateEntityResult) -> Unit {
    override fun invoke(p1: UpdateEntityResult) {
        notifyDatabaseChanged(p1)
    }
}
