/*
 * Turns an entity update result into a Completable through notifyDatabaseChangedRX, so the change
 * notice can be chained into reactive flows.
 */
package business.useCase

import com.badoo.reaktive.completable.Completable

import operation.UpdateEntityResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

internal object DiscardToCompletable:(UpdateEntityResult) -> Completable {
    override fun invoke(result: UpdateEntityResult): Completable = result.notifyDatabaseChangedRX()
}
