package business.useCase

import operation.UpdateDatabaseResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged

/**
 * Function-object form of notifyDatabaseChanged, so it can be passed to doOnAfterSuccess.
 */
internal object NotifyDatabaseChanged: (UpdateDatabaseResult) -> Unit {
    override fun invoke(p1: UpdateDatabaseResult) {
        notifyDatabaseChanged(p1)
    }
}
