package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateDatabaseResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

/**
 * Does the same as NotifyDatabaseChangedRx; both forward the result unchanged to
 * notifyDatabaseChangedRX.
 */
internal object NotifyEditedDatabaseChangedRx : (UpdateDatabaseResult) -> Completable {
    override fun invoke(p1: UpdateDatabaseResult): Completable {
        return notifyDatabaseChangedRX(p1)
    }
}
