package business.useCase

import com.badoo.reaktive.completable.Completable

import operation.UpdateDatabaseResult

import org.welvitra.diary.core.business.useCase.notifyDatabaseChangedRX

internal object AddTimeSpentNotifyRx : (UpdateDatabaseResult) -> Completable {
    override fun invoke(it: UpdateDatabaseResult): Completable {
       // Returns the notification as a Completable so the surrounding chain waits for it.
       return notifyDatabaseChangedRX(it)
    }

}
