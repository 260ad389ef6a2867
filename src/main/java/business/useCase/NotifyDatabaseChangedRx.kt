package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateDatabaseResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

/**
 * Function-object wrapper so notifyDatabaseChangedRX can be handed straight to flatMapCompletable.
 */
internal object NotifyDatabaseChangedRx : (UpdateDatabaseResult) -> Completable {
    override fun invoke(it: UpdateDatabaseResult): Completable {
        return notifyDatabaseChangedRX(it)
    }
}
