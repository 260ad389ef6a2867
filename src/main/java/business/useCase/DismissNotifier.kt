/*
 * Passes an entity update result to notifyDatabaseChangedRX and returns the resulting Completable,
 * so it can be chained in a reactive pipeline.
 */
package business.useCase

import com.badoo.reaktive.completable.Completable
import operation.UpdateEntityResult
import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

object DismissNotifier: (UpdateEntityResult) -> Completable {
    override fun invoke(it: UpdateEntityResult): Completable {
        return notifyDatabaseChangedRX(it)
    }
}
