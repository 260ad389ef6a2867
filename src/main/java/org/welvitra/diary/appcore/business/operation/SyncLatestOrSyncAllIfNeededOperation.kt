/*
 * Runs one sync round. It first syncs user info, then reads the local user info and picks either a
 * full sync or a latest-items sync, and records the matching sync date. Each step waits for the
 * previous one to complete, so an error anywhere stops the chain before any date is updated.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.SyncAlreadyStartedException
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.data.userInfo.UserInfo
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.extensionFunction.andThenDefer

class SyncLatestOrSyncAllIfNeededOperation(
    val userDAO: UserDAO,
    val userEntity: UserEntity,
    val sync: Sync,
    val preference: PreferenceEditor,
    val syncScheduler: Scheduler,
    val repositories: Repositories,
    val photoStorage: PhotoStorage,
    val environment: Environment,
    val connectivity: Connectivity,
    val getPassphrase: (UserInfoFB) -> Maybe<String>
): Operation {
    fun run(): Completable {
        return SyncUserInfo(userDAO, preference, syncScheduler, environment, repositories, getPassphrase).sync()
            .doOnComplete(SyncCompletedLogger)
            .andThen(
                if (sync.isOnSync()) {
                    // isOnSync() is checked when run() builds the chain. If a sync is already
                    // running, the user-info sync still runs, then the chain fails with
                    // SyncAlreadyStartedException, so neither sync nor date update happens.
                    Single.error<UserInfo>(SyncAlreadyStartedException())
                } else userDAO.getLocalUserInfo()
            ).doOnSuccess(UserInfoLogger)
            .flatMapCompletable {
               // The decision uses the local user info read just above. A true result picks the
               // full sync, whose follow-up also clears the sync-all-needed flag.
               if (userEntity.shouldSyncAll(it)) {
                   syncEverything()
               } else syncLatestOnly()
            }
    }

    private fun syncLatestOnly(): Completable {
        // The last sync date changes only after syncLatestItems completes, so an error leaves it
        // unchanged.
        return sync.syncLatestItems(syncScheduler).andThenDefer {
            userDAO.updateLastSyncDate()
        }
    }

    private fun syncEverything(): Completable {
        // The full-sync date and the sync-all-needed flag are updated only after syncAll
        // completes.
        return sync.syncAll(syncScheduler).andThenDefer {
            userDAO.updateLastSyncAllAndClearSyncAllNeeded()
        }
    }
}
