package business.useCase

import com.badoo.reaktive.completable.Completable

import operation.UpdateDatabaseResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

internal object DiscardToCompletable:(UpdateDatabaseResult) -> Completable {
    /**
     * The Completable comes from notifyDatabaseChangedRX; the result is not otherwise used.
     */
    override fun invoke(result: UpdateDatabaseResult): Completable = result.notifyDatabaseChangedRX()
}
