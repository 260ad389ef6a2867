package business.useCase

import operation.UpdateDatabaseResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

/**
 * Called with the save result to broadcast that the database changed.
 */
internal object AddSubtasksNotifyDatabaseChanged : (UpdateDatabaseResult) -> Unit {
    override fun invoke(it: UpdateDatabaseResult) {
       notifyDatabaseChanged(it)
    }

}
