/*
 * A separate object with the same adaptation: it forwards an entity update result to
 * notifyDatabaseChangedRX and returns its Completable.
 */
package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateEntityResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

internal object NotifyEditedDatabaseChangedRx : (UpdateEntityResult) -> Completable {
    override fun invoke(p1: UpdateEntityResult): Completable {
        return notifyDatabaseChangedRX(p1)
    }
}
