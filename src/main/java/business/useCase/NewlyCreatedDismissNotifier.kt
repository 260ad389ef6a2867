/*
 * Passes an entity update result to notifyDatabaseChangedRX and returns its Completable, making
 * the same call as DismissNotifier for the newly created flow.
 */
package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateEntityResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

object NewlyCreatedDismissNotifier: (UpdateEntityResult) -> Completable {
    override fun invoke(it: UpdateEntityResult): Completable {
        return notifyDatabaseChangedRX(it)
    }
}
