/*
 * Groups the sync-related use cases; each returns a flow of its own results, and any thrown
 * failure is turned into that use case's Error. Anonymous-data restore is coordinated through the
 * NEED_RESTORE_ANONYMOUS_DATA_FOR_UID preference. MarkAsNeedToRestoreAfterLogIn sets it, and
 * RestoreAnonymousData or SendRestoreAnonymousDataRequest clear it once they finish.
 * SubmitDataUpdate pushes local changes to the backend and marks the returned entities as synced.
 * SyncAndScheduleReminders runs the full pipeline in order: drain queued remote actions, sync,
 * reschedule notifications, refresh observers, then purge expired trash.
 */
package org.welvitra.diary.appcore.business.useCase

import business.useCase.drainAndReconcileSubmittedRemoteActions
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.backend.Backend
import component.backend.InternalServerErrorException
import component.backend.UpdateServerDataRequest
import component.backend.UpdateServerDataResult
import component.di.AppLifeCycleDelegate
import component.encryption.UserProvidedEncryptionInfo
import component.externalCalendar.GoogleCalendarApi
import component.isConnectedOrUnknown
import component.sync.SyncState
import data.repository.toNewQuerySpec
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import operation.notification.ProduceAndScheduleNecessaryNotifications
import operation.sync.SyncUserInfoAndDataNew
import operation.trash.PurgeExpiredTrashItems
import org.welvitra.diary.appcore.business.operation.CheckSyncStatus
import org.welvitra.diary.appcore.business.operation.SyncDetail
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.all
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.BackgroundTaskId
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.localOnlyMigrationInProgress
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.component.userEmail
import org.welvitra.diary.core.component.userUID
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.commitTransaction
import org.welvitra.diary.core.data.doInTransaction
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.data.cancelTransaction
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.data.startTransaction
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.splitToChunks

class SyncUseCase {

    // MARK: - CheckSyncInfo

    data class CheckSyncInfo(
            val repositories: Repositories,
            val userDAO: UserDAO,
            val environment: Environment,
            val preferences: Preferences,
    ) : UseCase() {
        /**
         * Delegates the whole check to CheckSyncStatus and wraps its SyncDetail in Success;
         * anything CheckSyncStatus throws is reported through the mapper as Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(CheckSyncStatus(repositories, userDAO, environment, preferences).run())
        }

        class Success(val syncDetail: SyncDetail) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    // MARK: - MarkAsNeedToRestore

    class MarkAsNeedToRestoreAfterLogIn(
            val uid: String,
            val preferences: Preferences
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Only records which uid awaits a restore; the restore itself is done by another use
            // case, which clears this key when it completes.
            preferences.setString(NEED_RESTORE_ANONYMOUS_DATA_FOR_UID, uid)
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    // MARK: - RestoreAnonymousData

    class RestoreAnonymousData(
            val anonymousData: LocalDatabase,
            val repositories: Repositories,
            val userDAO: UserDAO,
            val preferences: Preferences,
    ) : UseCase() {
        /**
         * Uses the Sync scheduler, the same one SyncAndScheduleReminders declares.
         */
        override val schedulerType: SchedulerType = SchedulerType.Sync

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val modelList = EntityModel.all
            // Each model type gets its own named transaction. A failure cancels only the current
            // model's saves, and models committed earlier stay committed. The rethrow then skips
            // the close and the preference reset below.
            for (model in modelList) {
                loge { "RestoreAnonymousData execute: restore for ${model.modelType}" }
                val transactionName = "RestoreAnonymous ${model.modelType}"
                repositories.startTransaction(transactionName)
                try {
                    // Reads this model's rows from the anonymous database using a
                    // default-constructed OldQuerySpec converted to the newer spec type.
                    val dataList = anonymousData.query(OldQuerySpec().toNewQuerySpec(), model)
                    dataList.forEach { data ->
                        repositories.save(data, transactionName)
                    }
                } catch (error: Throwable) {
                    // Undo the open transaction even if the coroutine is being cancelled
                    withContext(NonCancellable) {
                        repositories.cancelTransaction(transactionName)
                    }
                    // Rethrown so useCaseFlow reports Error; the commit below is never reached for
                    // this model.
                    throw error
                }
                repositories.commitTransaction(transactionName)
            }
            // Reached only after every model committed, so a failed restore leaves the database
            // open and the preference key still set.
            anonymousData.close()
            preferences.setString(NEED_RESTORE_ANONYMOUS_DATA_FOR_UID, null)
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    // MARK: - SendRestoreAnonymousDataRequest

    class SendRestoreAnonymousDataRequest(
            val requestByUser: Boolean,
            val anonymousUid: String,
            val preferences: Preferences,
            val feedbackUtils: FeedbackUtils
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing uid or email is sent as the literal text "Error" rather than aborting the
            // request.
            val uidForRequest: String = preferences.userUID ?: "Error"
            val emailForRequest: String = preferences.userEmail ?: "Error"
            feedbackUtils.sendRestoreAnonymousDataRequest(requestByUser, anonymousUid, uidForRequest, emailForRequest)
            // Cleared only if the send above returned without throwing.
            preferences.setString(NEED_RESTORE_ANONYMOUS_DATA_FOR_UID, null)
            Success
        }

        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    // MARK: - SubmitDataUpdate

    class SubmitDataUpdate(
            val data: UpdateServerDataRequest,
            val backend: Backend,
            val repositories: Repositories,
    ) : UseCase() {
        /**
         * An InternalServerErrorException is logged and reported as ServerUnavailable, which is a
         * SuccessResult, so it does not reach callers as an error. Every other failure becomes
         * Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(
                { error ->
                    if (error is InternalServerErrorException) {
                        logException(error)
                        ServerUnavailable
                    } else {
                        Error(error)
                    }
                }
        ) {
            // Defer when offline
            if (!DI.connectivityState.isConnectedOrUnknown()) return@useCaseFlow null

            // A non-empty updated list is sent in chunks of 500, and only the first chunk carries
            // userInfo. For example, 1,200 entities go out as 500, 500 and 200, in three requests.
            // Each chunk is marked synced before the next is sent, so a mid-way failure leaves the
            // earlier chunks marked.
            if (data.updated.isNotEmpty()) {
                data.updated.splitToChunks(500).forEachIndexed { idx, chunk ->
                    val updateRequest = UpdateServerDataRequest(chunk, if (idx == 0) data.userInfo else null)
                    val result = backend.updateData(updateRequest)
                    markEntitiesSynced(result)
                }
                return@useCaseFlow Success
            }

            // With no updated entities, the request is sent once, unchanged, for example carrying
            // only userInfo.
            val result = backend.updateData(data)
            markEntitiesSynced(result)
            Success
        }

        /**
         * A null result means there is nothing to mark. Otherwise it calls the two-argument
         * markEntitiesSynced inside one transaction, so all markings for one response commit
         * together.
         */
        private suspend fun markEntitiesSynced(result: UpdateServerDataResult?) {
            result ?: return
            repositories.doInTransaction {
                markEntitiesSynced(result, it)
            }
        }

        object Success : SuccessResult
        /**
         * A SuccessResult, so collectors that only check for success will not distinguish it from
         * Success unless they match it explicitly.
         */
        object ServerUnavailable : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    // MARK: - SyncAndScheduleReminders

    data class SyncAndScheduleReminders(
            val userDAO: UserDAO,
            val preference: Preferences,
            val repositories: Repositories,
            val environment: Environment,
            val userProvidedEncryptionInfo: UserProvidedEncryptionInfo,
            val quickSync: Boolean,
            val firebase: Firebase,
            val googleCalendarApi: GoogleCalendarApi,
            val forceSyncAll: Boolean,
            val processKeeper: ProcessKeeper,
            val notificationScheduler: NotificationScheduler,
            val notificationHelper: NotificationHelper,
            val appLifeCycleDelegate: AppLifeCycleDelegate,
            val backend: Backend,
            val networking: Networking,
    ) : UseCase() {
        override val schedulerType: SchedulerType
            get() = SchedulerType.Sync

        data class Error(override val error: Throwable) : ErrorResult(error)
        /**
         * SyncStateUpdated is emitted once for every state the sync produces.
         * ScheduleRemindersDone and PurgeDone signal that the later stages have finished.
         */
        class SyncStateUpdated(val state: SyncState) : UseCaseResult
        object ScheduleRemindersDone : UseCaseResult
        object PurgeDone : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> {
            // Checked when executeAsFlow is called, not when the flow is collected. A skipped run
            // emits nothing and never registers with processKeeper.
            if (preference.localOnlyMigrationInProgress) {
                loge { "SyncAndScheduleReminders execute: skipped because local-only migration is in progress" }
                return flow { }
            }

            // catchToError on this flow turns any exception escaping the pipeline into Error,
            // after the finally block has run.
            return flow {
                // Registered before any work starts. The finally block guarantees completed is
                // called even on failure or cancellation.
                processKeeper.registerOrSet(BackgroundTaskInfo.Sync)
                try {
                    // Drain queued remote actions before syncing
                    repositories.drainAndReconcileSubmittedRemoteActions(
                            notificationScheduler, notificationHelper, appLifeCycleDelegate)

                    // The last argument is the inverse of quickSync, so a quick sync passes false.
                    val syncUserInfo = SyncUserInfoAndDataNew(
                            userProvidedEncryptionInfo,
                            backend,
                            repositories,
                            notificationScheduler,
                            notificationHelper,
                            appLifeCycleDelegate,
                            networking,
                            forceSyncAll,
                            !quickSync)
                    // collect suspends until the sync flow completes, so notifications are only
                    // rescheduled after the whole sync has finished.
                    syncUserInfo.run().collect { state ->
                        emit(SyncStateUpdated(state))
                    }
                    // Runs for all notifications against the freshly synced repositories.
                    ProduceAndScheduleNecessaryNotifications(notificationScheduler, repositories).runForAll()
                    emit(ScheduleRemindersDone)
                    // Force a refresh of local database observers
                    EventBus.notifyLocalDatabaseBatchUpdatedRefreshOnly()
                    // A purge failure is only logged; PurgeDone is still emitted and the use case
                    // does not end in Error.
                    try {
                        PurgeExpiredTrashItems(repositories).run()
                    } catch (t: Throwable) {
                        loge { "Purge expired trash items failed: $t" }
                    }
                    emit(PurgeDone)
                } finally {
                    // Passes null as the second argument when marking the Sync task completed, on
                    // both success and failure paths.
                    processKeeper.completed(BackgroundTaskId.Sync, null)
                }
            }.catchToError { Error(it) }
        }
    }


    companion object {
        /**
         * The stored value is the uid awaiting restore. Setting it to null marks the restore as
         * handled.
         */
        const val NEED_RESTORE_ANONYMOUS_DATA_FOR_UID = "needToRestoreAnonymousDataForUid"
    }
}
