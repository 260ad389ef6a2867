/*
 * Turns an update result into the Completable from notifyDatabaseChangedRX, so the notice can be
 * chained into a reactive pipeline.
 */
package business.useCase

import com.badoo.reaktive.completable.Completable

import operation.UpdateEntityResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

internal object AddTimeSpentNotifyRx : (UpdateEntityResult) -> Completable {
    override fun invoke(it: UpdateEntityResult): Completable {
       return notifyDatabaseChangedRX(it)
    }

}
