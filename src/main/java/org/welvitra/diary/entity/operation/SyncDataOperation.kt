/*
 * Runs one data sync. It first syncs user info, then fails with SyncAlreadyStartedException if a
 * sync is already running, and otherwise reads the locally stored user info. That info decides
 * between a full sync and a sync of only the latest items. Each branch then records its own date:
 * the last full-sync date or the last sync date.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.realm.Realm
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.UserEntity
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.SyncAlreadyStartedException
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.sync.Sync
import org.welvitra.diary.models.UserInfo
import org.welvitra.diary.utils.extensionFunction.andThenDefer

class SyncDataOperation(val userDAO: UserDAO,
                        val userEntity: UserEntity,
                        val sync: Sync,
                        val preference: PreferenceInterface,
                        val syncScheduler: Scheduler,
                        val repositories: Repositories,
                        val realm: Realm
                        ): Operation {



    fun run(): Completable {
        // The isOnSync check is evaluated when run() builds this chain, not when the Completable
        // is subscribed.
        return SyncUserInfo(userDAO, preference, realm, syncScheduler)
                .sync()
                .andThen(
                        if (sync.isOnSync) Single.error<UserInfo>(SyncAlreadyStartedException())
                        else userDAO.getLocalUserInfo(realm)
                )
                .flatMapCompletable { userInfo ->
                    if (userEntity.shouldSyncAll(userInfo, realm)) {
                        // shouldSyncAll chooses this branch. The full-sync date is chained after
                        // syncAll, so it is written only if the whole sync completes.
                        sync.syncAll(realm, syncScheduler)
                                .andThenDefer {userDAO.updateLastSyncAllDate(realm)}
                    } else {
                        // The plain last-sync date is updated instead of the full-sync date, so
                        // the next shouldSyncAll check still sees the older full-sync date.
                        sync.syncLatestItems(realm, syncScheduler)
                                .andThenDefer {userDAO.updateLastSyncDate(realm)}
                    }
                }

    }

}
