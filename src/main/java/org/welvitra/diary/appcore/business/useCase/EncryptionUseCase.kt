/*
 * Groups the encryption use cases; each builds a Flow of results in executeAsFlow and passes a
 * mapper that wraps exceptions in its own Error type. GetInformation syncs with the backend, then
 * counts encrypted items against all items to report progress and setup state. Enable, Disable and
 * SetPassphrase call the passphrase and toggle operations in a fixed order. The two bulk use cases
 * each register a background task, require a completed sync, convert all data while reporting
 * whole-percent progress, then sync again. They release the task in a finally block.
 * CheckPassphrase verifies a passphrase against the locally stored user info.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import component.backend.Backend
import component.di.AppLifeCycleDelegate
import component.encryption.UserProvidedEncryptionInfo
import component.sync.SyncState
import data.Percentage
import data.repository.QuerySpec
import data.repository.toNewQuerySpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import operation.sync.SyncAllDataFromBackendOperation
import operation.sync.SyncUserInfoAndDataNew
import org.welvitra.diary.appcore.business.operation.encryption.CheckEncryptionEnabledAndProperlySetup
import org.welvitra.diary.appcore.business.operation.encryption.CheckPassphraseOperation
import org.welvitra.diary.appcore.business.operation.encryption.EncryptOrDecryptAllData
import org.welvitra.diary.appcore.business.operation.encryption.SetPassphraseOperation
import org.welvitra.diary.appcore.business.operation.encryption.ToggleEncryptionOperation
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAllExceptLocalOnly
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.ProcessProgress
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.Encryption
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.UserDAO
import kotlin.math.floor

/**
 * Holds no state of its own; it only namespaces the nested use cases and their result types.
 */
class EncryptionUseCase {

    /**
     * Needs a finished sync before counting, so the percentage reflects data pulled from the
     * backend and not only local items.
     */
    data class GetInformation(val userDAO: UserDAO, val repositories: Repositories,
                              val backend: Backend, val preferences: Preferences,
                              val environment: Environment,
                              val encryptionHolder: EncryptionHolder,
                              val networking: Networking,
                              val notificationScheduler: NotificationScheduler,
                              val notificationHelper: NotificationHelper,
                              val appLifeCycleDelegate: AppLifeCycleDelegate): UseCase() {
        /**
         * Emitted first, before the sync starts, so callers can show a busy state during the
         * potentially long sync.
         */
        object Started : UseCaseResult
        class Success(val info: EncryptionAccountInfo) : SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Order is Started, then the sync wait, then the counts, then one Success; any exception
         * along the way becomes Error instead of Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {

                    emit(Started)

                    val syncFlow = SyncUserInfoAndDataNew(UserProvidedEncryptionInfo.Nothing, backend, repositories,
                            notificationScheduler, notificationHelper, appLifeCycleDelegate,
                            networking = networking).run()

                    /**
                     * This suspends until the sync reports SyncDone and then stops collecting. If
                     * the sync flow completes without SyncDone, first() throws
                     * NoSuchElementException, which the error mapper turns into Error.
                     */
                    syncFlow.first {
                        // Only SyncDone ends the wait; every intermediate sync state is skipped.
                        when (it) {
                            is SyncState.SyncDone -> true
                            else -> false
                        }
                    }

                    /**
                     * Runs after the sync wait, so items pulled during the sync are included in
                     * both counts.
                     */
                    val percentage = calculatePercentage()
                    val info = userDAO.getLocalUserInfo()
                    /**
                     * enabled comes from the in-memory encryption holder, while setupProperly
                     * comes from the stored user info, so the two can disagree.
                     */
                    emit(Success(EncryptionAccountInfo(percentage, encryptionHolder.encryption.shouldEncrypt,
                            info.hasEncryptionInfo())))
                }).catchToError({ Error(it) })

        /**
         * Sums the encrypted and total counts of every model except local-only ones into one
         * ratio, so models are weighted by item count. For example, 3 of 10 plus 7 of 10 gives
         * Percentage(10, 20), not an average of per-model percentages.
         */
        private suspend fun calculatePercentage(): Percentage {
            var processProgress = ProcessProgress(0L, 0L)
            EntityModel.getAllExceptLocalOnly().forEach {
                val modelProgress = calculateForModel(it)
                // ProcessProgress is rebuilt on each step rather than mutated, accumulating
                // current and total separately.
                processProgress = ProcessProgress(processProgress.currentValue + modelProgress.currentValue,
                        processProgress.totalValue + modelProgress.totalValue)
            }

            return Percentage(processProgress.currentValue, processProgress.totalValue)
        }

        /**
         * Issues two count queries on the model's repository, one filtered to encrypted items and
         * one over all items, and pairs them as current and total.
         */
        private suspend fun calculateForModel(model: EntityModel<*>): ProcessProgress {
            val repository = repositories.forModel(model)
            val encryptedNumber = repository.count(QueryBuilder.encrypted().toNewQuerySpec()).toLong()
            val all = repository.count(QuerySpec.allItems()).toLong()
            return ProcessProgress(encryptedNumber, all)
        }
    }

    /**
     * Stores the passphrase before turning encryption on; if SetPassphraseOperation throws, the
     * toggle is never reached and Error is emitted instead.
     */
    data class Enable(val userDAO: UserDAO, val preference: Preferences,
                      val encryptionHolder: EncryptionHolder, val firebase: Firebase, val info: EncryptionAccountInfo,
                      val passphrase: String): UseCase() {
        object Started : UseCaseResult
        object Success : SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
                    emit(Started)
                    SetPassphraseOperation(passphrase, userDAO, preference, encryptionHolder, firebase).run()
                    /**
                     * Only flips the encryption setting; existing data is converted separately by
                     * EncryptEntireExistingData.
                     */
                    ToggleEncryptionOperation(true, preference, userDAO, encryptionHolder).run()
                    emit(Success)
                }).catchToError({ Error(it) })

        /**
         * Runs on the Sync scheduler type, unlike the bulk conversions, which use Computation.
         */
        override val schedulerType: SchedulerType
            get() = SchedulerType.Sync
    }

    /**
     * Only toggles encryption off; the passphrase and already encrypted items are not touched
     * here.
     */
    data class Disable(val userDAO: UserDAO, val preference: Preferences,
                       val encryptionHolder: EncryptionHolder, val firebase: Firebase, val info: EncryptionAccountInfo): UseCase() {
        object Started : UseCaseResult
        object Success : SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
                    emit(Started)
                    ToggleEncryptionOperation(false, preference, userDAO, encryptionHolder).run()
                    emit(Success)
                }).catchToError({ Error(it) })

        override val schedulerType: SchedulerType
            get() = SchedulerType.Sync
    }

    /**
     * Changes the passphrase without changing whether encryption is enabled.
     */
    data class SetPassphrase(val passphrase: String, val userDAO: UserDAO, val preference: Preferences,
                             val encryptionHolder: EncryptionHolder, val firebase: Firebase, val info: EncryptionAccountInfo): UseCase() {
        object Started : UseCaseResult
        object Success : SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
                    emit(Started)
                    SetPassphraseOperation(passphrase, userDAO, preference, encryptionHolder, firebase).run()
                    emit(Success)
                }).catchToError({ Error(it) })

        override val schedulerType: SchedulerType
            get() = SchedulerType.Sync
    }

    /**
     * Encrypts every existing item after a full sync, emitting SyncAll, a series of OnProgress
     * results, SyncAfterDone and Success, in that order.
     */
    data class EncryptEntireExistingData(val repositories: Repositories, val encryption: Encryption, val userDAO: UserDAO,
                                         val info: EncryptionAccountInfo, val firebase: Firebase, val preference: Preferences,
                                         val environment: Environment, val processKeeper: ProcessKeeper,
                                         val backend: Backend, val networking: Networking, val notificationScheduler: NotificationScheduler,
                                         val notificationHelper: NotificationHelper, val appLifeCycleDelegate: AppLifeCycleDelegate): UseCase() {
        object SyncAll : UseCaseResult
        data class OnProgress(val progress: Percentage) : UseCaseResult
        object SyncAfterDone : UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
                    /**
                     * Registered with the process keeper for the whole run and released in the
                     * finally block on success, failure or cancellation alike.
                     */
                    val task = BackgroundTaskInfo.ImportantTask("EncryptEntireExistingData")
                    processKeeper.registerOrSet(task)
                    try {
                        emit(SyncAll)
                        val syncFlow = SyncUserInfoAndDataNew(UserProvidedEncryptionInfo.Nothing, backend, repositories,
                                notificationScheduler, notificationHelper, appLifeCycleDelegate,
                                networking = networking).run()
                        try {
                            // A sync flow that ends without SyncDone is reported as
                            // SyncNotFinishedException, so no data is encrypted on top of a
                            // partial sync.
                            syncFlow.first {
                                when (it) {
                                    is SyncState.SyncDone -> true
                                    else -> false
                                }
                            }
                        } catch (e: NoSuchElementException) {
                            // Converts the missing SyncDone into a descriptive exception, which
                            // catchToError then maps to Error.
                            throw SyncNotFinishedException("Problem with sync: EncryptEntireExistingData")
                        }
                        // Runs after the sync and before any item changes, so a missing or broken
                        // encryption setup stops the use case before data is touched.
                        CheckEncryptionEnabledAndProperlySetup(userDAO).run()
                        // Starting at -1 lets the very first progress value, even 0%, be emitted.
                        var lastPercentage = -1
                        EncryptOrDecryptAllData(true, repositories, userDAO).run().collect {
                            // Progress is throttled to whole percents: 12.4 and 12.9 both floor to
                            // 12, so only the first is emitted, and 13.0 is the next one. At most
                            // one OnProgress is sent for each integer value, and only while the
                            // value increases.
                            val percentage = floor(it.base100Double).toInt()
                            if (percentage > lastPercentage) {
                                lastPercentage = percentage
                                emit(OnProgress(it))
                            }
                        }
                        // Announced before the follow-up sync so the UI can reflect that phase
                        // while it runs.
                        emit(SyncAfterDone)
                        // a failed follow-up sync does not fail the use case
                        try {
                            SyncAllDataFromBackendOperation(userDAO, backend, repositories, environment, networking).run()
                        } catch (e: Throwable) {
                        }
                        emit(Success)
                    } finally {
                        // Called with the same task id that was registered above and a null second
                        // argument.
                        processKeeper.completed(task.id, null)
                    }
                }).catchToError({ Error(it) })

        /**
         * Uses the Computation scheduler because each item is transformed in bulk.
         */
        override val schedulerType: SchedulerType
            get() = SchedulerType.Computation
    }

    /**
     * Mirrors EncryptEntireExistingData in reverse but has no setup check. After decrypting, it
     * resets the passphrase and turns encryption off before the follow-up sync.
     */
    data class DecryptAllDataAndClearAllEncryptionSettings(val repositories: Repositories, val encryptionHolder: EncryptionHolder,
                                                           val userDAO: UserDAO, val info: EncryptionAccountInfo,
                                                           val preference: Preferences,
                                                           val environment: Environment, val processKeeper: ProcessKeeper,
                                                           val backend: Backend, val firebase: Firebase,
                                                           val networking: Networking, val notificationScheduler: NotificationScheduler,
                                                           val notificationHelper: NotificationHelper,
                                                           val appLifeCycleDelegate: AppLifeCycleDelegate): UseCase() {
        object SyncAll : UseCaseResult
        data class OnProgress(val progress: Percentage) : UseCaseResult
        object SyncAfterDone : UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = (flow {
                    val task = BackgroundTaskInfo.ImportantTask("DecryptAllDataAndClearAllEncryptionSettings")
                    processKeeper.registerOrSet(task)
                    try {
                        emit(SyncAll)
                        val syncFlow = SyncUserInfoAndDataNew(UserProvidedEncryptionInfo.Nothing, backend, repositories,
                                notificationScheduler, notificationHelper, appLifeCycleDelegate,
                                networking = networking).run()
                        try {
                            // A sync flow that ends without SyncDone is reported as
                            // SyncNotFinishedException, so nothing is decrypted on top of a
                            // partial sync.
                            syncFlow.first {
                                when (it) {
                                    is SyncState.SyncDone -> true
                                    else -> false
                                }
                            }
                        } catch (e: NoSuchElementException) {
                            throw SyncNotFinishedException("Problem with sync: DecryptAllDataAndClearAllEncryptionSettings")
                        }
                        var lastPercentage = -1
                        // The first argument false selects decryption; progress is throttled to
                        // whole percents in the same way as in the encrypt case.
                        EncryptOrDecryptAllData(false, repositories, userDAO).run().collect {
                            val percentage = floor(it.base100Double).toInt()
                            if (percentage > lastPercentage) {
                                lastPercentage = percentage
                                emit(OnProgress(it))
                            }
                        }
                        // Runs only after the whole decrypt loop finishes and uses
                        // repositories.uid as the new passphrase. If decryption throws, the
                        // passphrase and toggle stay unchanged.
                        SetPassphraseOperation(repositories.uid, userDAO, preference, encryptionHolder, firebase).run()
                        // Turns encryption off after the passphrase reset, so the setting changes
                        // only once all items are decrypted.
                        ToggleEncryptionOperation(false, preference, userDAO, encryptionHolder).run()
                        emit(SyncAfterDone)
                        // Not wrapped in a try here, so a failure skips Success and yields Error
                        // even though data and settings were already changed.
                        SyncAllDataFromBackendOperation(userDAO, backend, repositories, environment, networking).run()
                        emit(Success)
                    } finally {
                        processKeeper.completed(task.id, null)
                    }


                }).catchToError({ Error(it) })

        override val schedulerType: SchedulerType
            get() = SchedulerType.Computation
    }

    /**
     * Emits a single Success and no Started result. The !! operators throw NullPointerException
     * when the local user info holds no passphrase key or encrypted uid.
     */
    data class CheckPassphrase(val passphrase: String, val userDAO: UserDAO, val encryption: Encryption): UseCase() {
        /**
         * A wrong passphrase is reported as correct = false, not as an Error.
         */
        class Success(val correct: Boolean): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val info = userDAO.getLocalUserInfo()
            val correct = CheckPassphraseOperation(passphrase, info.passphraseEncryptedKey!!,
                    info.encryptedUid!!, info.uid).run()
            return@useCaseFlow Success(correct)
        }
    }

    /**
     * Combines the encrypted-item ratio, the holder's shouldEncrypt flag and whether the stored
     * user info has encryption data.
     */
    data class EncryptionAccountInfo(val percentage: Percentage, val enabled: Boolean, val setupProperly: Boolean)
}
