package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateDatabaseResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

object DismissNotifier: (UpdateDatabaseResult) -> Completable {
    override fun invoke(it: UpdateDatabaseResult): Completable {
        // Turns the update result into a Completable that reports the database change.
        return notifyDatabaseChangedRX(it)
    }
}
