/*
 * Adapts notifyDatabaseChangedRX into a function object, turning an entity update result into the
 * Completable that announces the change.
 */
package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateEntityResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

internal object NotifyDatabaseChangedRx : (UpdateEntityResult) -> Completable {
    override fun invoke(it: UpdateEntityResult): Completable {
        return notifyDatabaseChangedRX(it)
    }
}
