package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateDatabaseResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

object NewlyCreatedDismissNotifier: (UpdateDatabaseResult) -> Completable {
    override fun invoke(it: UpdateDatabaseResult): Completable {
        // Takes the same notification path as DismissNotifier, for newly created entities.
        return notifyDatabaseChangedRX(it)
    }
}
