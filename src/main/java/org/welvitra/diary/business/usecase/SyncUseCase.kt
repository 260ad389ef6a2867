/*
 * Three use cases run sync work against a Realm instance opened just for that run and turn the
 * outcome into Result values. SyncData runs a data sync operation and then checks sync status.
 * SyncAll runs a full sync unless one is already in progress, then records the date of the last
 * full sync. CheckSyncInfo only checks sync status. Each one passes its realm, along with its
 * success and error constructors, to toSuccessOrErrorCloseRealm.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.ErrorResult
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.base.architecture.SuccessResult
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.UserEntity
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.SyncAlreadyStartedException
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.sync.Sync
import org.welvitra.diary.entity.operation.CheckSyncStatus
import org.welvitra.diary.entity.operation.SyncDataOperation
import org.welvitra.diary.entity.operation.SyncDetail
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.getSchedulers
import org.welvitra.diary.utils.extensionFunction.toSuccessOrErrorCloseRealm

class SyncUseCase {
    data class SyncData(val userDAO: UserDAO,
                        val userEntity: UserEntity,
                        val sync: Sync,
                        val preference: PreferenceInterface,
                        val syncScheduler: Scheduler,
                        val repositories: Repositories) : UseCase() {
        data class Success(val syncDetail: SyncDetail): SuccessResult()
        /**
         * Extends Result rather than SuccessResult; startWith emits it before the final Success or
         * Error.
         */
        object SyncStarted: Result()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * Because of defer, the Realm opens when the Observable is subscribed to, on
             * syncScheduler, rather than when execute is called, so each subscription gets its own
             * realm.
             */
            return Observable.defer {
                getNewRealm().let {realm ->
                    SyncDataOperation(userDAO, userEntity, sync, preference, syncScheduler, repositories, realm)
                            .run().andThen(CheckSyncStatus(repositories).start(realm))
                            .toSuccessOrErrorCloseRealm(
                                    ::Success,
                                    ::Error,
                                    realm
                            ).startWith(SyncStarted)
                }
            }.subscribeOn(syncScheduler)
        }
    }

    data class SyncAll(val sync: Sync,
                       val userDAO: UserDAO,
                       val syncScheduler: Scheduler): UseCase() {
        object Success: SuccessResult()
        object SyncStarted: Result()
        class Error(error: Throwable): ErrorResult(error)

        override fun execute(): Observable<Result> {
            return Observable.defer {
                getNewRealm().let {realm ->
                    val task = if (!sync.isOnSync) {
                        sync.syncAll(realm, getSchedulers().sync)
                                .andThen(userDAO.updateLastSyncAllDate(realm))
                    } else Completable.error(SyncAlreadyStartedException())
                    task.subscribeOn(getSchedulers().sync)
                            .toSuccessOrErrorCloseRealm(Success,
                                    realm,
                                    ::Error
                            )
                            .startWith(SyncStarted)
                }
            }.subscribeOn(syncScheduler)
        }
    }

    data class CheckSyncInfo(val repositories: Repositories): UseCase() {
        data class Success(val syncDetail: SyncDetail): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Unlike the other use cases, there is no defer and no subscribeOn here. The realm opens
         * on the calling thread as soon as execute runs, and no SyncStarted is emitted.
         */
        override fun execute() = getNewRealm().let { realm ->
            CheckSyncStatus(repositories).start(realm)
                    .toSuccessOrErrorCloseRealm(::Success, ::Error, realm)
        }
    }
}
