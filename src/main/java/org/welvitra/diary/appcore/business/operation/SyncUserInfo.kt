/*
 * Synchronises the signed-in user's profile between the remote store and the local database and
 * reports the outcome as a SyncUserInfoResult. run first calls getRemoteUserInfo, which fetches
 * the remote record or creates one for a first-time user and turns failures into
 * GetRemoteUserInfoResult cases. On success the remote values are copied into Preferences, merged
 * with the local record through GetUserInfoToSave, and saved locally and remotely. The saved
 * record then goes through the encryption check, which decides between success, the app-update
 * error and the passphrase errors.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.observeOn
import com.badoo.reaktive.maybe.subscribeOn
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.singleOf

import component.encryption.CheckEncryptionResult
import component.encryption.UserProvidedEncryptionInfo

import entity.UserInfo

import operation.encryption.CheckEncryptionAndUpdateSavedEncryptionKey
import operation.sync.GetUserInfoToSave

import org.welvitra.diary.appcore.component.sync.FirebaseConnectionFailException
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getAnonymous
import org.welvitra.diary.core.component.getUserEmail
import org.welvitra.diary.core.component.getUserName
import org.welvitra.diary.core.component.getUserPhotoUri
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.component.setEncryptionEnabled
import org.welvitra.diary.core.component.setFavoriteColors
import org.welvitra.diary.core.component.setPremium
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.firebase.FirebaseAuthException
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.currentThreadName
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import com.badoo.reaktive.single.singleOfError
import com.badoo.reaktive.single.timeout
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.isMainThread
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.operation.encryption.ReplaceEncryptionIfNeeded
import org.joda.time.DateTime

/**
 * Operation whose only public entry point is run; each call builds a new reactive chain from the
 * injected DAO, preferences and encryption helpers.
 */
class SyncUserInfo(
    val userDAO: UserDAO,
    val preferences: Preferences,
    val environment: Environment,
    val firebase: Firebase,
    val repositories: Repositories,
    val userProvidedEncryptionInfo: UserProvidedEncryptionInfo,
    val encryptionHolder: EncryptionHolder
): Operation {
    /**
     * Never emits an error for failures it recognises. The 20-second timeout covers only the
     * remote fetch and ends it with FirebaseConnectionFailException, which becomes
     * FailedToConnect. An empty result creates and uploads a new record, flagged true in Success.
     * Errors from that creation also reach onErrorReturn.
     */
    private fun getRemoteUserInfo(): Single<GetRemoteUserInfoResult> {
        loge(){"SyncUserInfo getRemoteUserInfo: on thread ${currentThreadName()} isMain: ${isMainThread()}"}
        return userDAO.getRemoteUserInfo()
                .subscribeOn(DI.schedulers.ios)
                .observeOn(DI.schedulers.ios)
                .timeout(20 * 1000L, DI.schedulers.ios, singleOfError(FirebaseConnectionFailException("Sync userInfo, local time = ${LocalTime(DateTime())}")))
                .asMaybe()
                .map { GetRemoteUserInfoResult.Success(it, false) }
                .switchIfEmpty(setupNewUserInfo().map { GetRemoteUserInfoResult.Success(it, true) })
                .onErrorReturn {
                    // Maps known exceptions to their result cases so that run can branch on them;
                    // any other throwable is kept inside Error.
                    when (it) {
                        is FirebaseConnectionFailException -> GetRemoteUserInfoResult.FailedToConnect
                        is FirebaseAuthException -> GetRemoteUserInfoResult.NeedAuthentication
                        else -> GetRemoteUserInfoResult.Error(it)
                    }
                }.doOnBeforeSuccess {
                    // Runs before the value reaches run's subscriber, so this log appears ahead of
                    // the log in run.
                    loge(){"SyncUserInfo sync: getRemoteUserInfo ok: $it"}
                }
    }

    // True when the newest non-desktop device uses a database schema newer than this app supports
    private fun needToUpdateAppToLatest(userInfo: UserInfo): Boolean = userInfo.devices.filter { device -> !device.id.contains("Desktop") }.maxByOrNull { device -> device.objectBoxSchema }!!.objectBoxSchema > 12

    /**
     * Builds a fresh UserInfo from the stored name, email and photo with empty lists, a zero
     * expiry date and false flags, then emits that same object once the remote save completes. The
     * user UID must already be in preferences, or the !! throws and getRemoteUserInfo reports it
     * as Error.
     */
    private fun setupNewUserInfo(): Single<UserInfo> {
        return singleFromFunction { UserInfo(preferences.getUserUID()!!, preferences.getUserName()?:"", preferences.getUserEmail(), dateTimeNow(), preferences.getUserPhotoUri(), "", 0L, emptyList(), ArrayList(), null, DateTimeDate(0L), null, null, null, false, false, null) }
                .flatMap { userInfo -> userDAO.saveUserInfoToRemote(userInfo).asSingle(userInfo) }
    }

    /**
     * Deferred inside completableFromFunction, so preferences change only when the chain
     * subscribes, which happens after the remote record has arrived.
     */
    private fun updatePreferences(userInfo: UserInfo): Completable = completableFromFunction {
        // Premium follows the expiry date: an expiry of today still counts as premium, while the
        // zero date given to new users does not.
        preferences.setPremium(userInfo.subscriptionExpiredDate.isTodayOrAfter)
        setEncryptionEnabled(preferences, userInfo.encryptionEnabled)
        preferences.setFavoriteColors(userInfo.favoriteColors)
    }

    /**
     * Only errors raised after getRemoteUserInfo, such as failed saves or lookups, reach the
     * subscriber as a Single error. Every other outcome is a SyncUserInfoResult.
     */
    fun run(): Single<SyncUserInfoResult> {
        return getRemoteUserInfo()
            .doOnBeforeSuccess { loge(){"SyncUserInfo run: get remote userInfo result: ${it.toString()}"} }
            .flatMap {
                // In the Success branch, preferences are updated from the remote record before the
                // merge. The merged record is saved locally first and remotely second. Both saves
                // complete before the encryption check, so they are already stored even when the
                // passphrase cases are returned.
                when(it) {
                    is GetRemoteUserInfoResult.Success -> updatePreferences(it.remoteUserInfo)
                        .andThen(
                                userDAO.getLocalUserInfoMaybe().asSingleOfNullable()
                                        .flatMap {localUserInfo ->
                                            GetUserInfoToSave(localUserInfo, it.remoteUserInfo, userDAO, preferences, environment, repositories).run()
                                        }
                        ).flatMap {userInfo ->
                            userDAO.saveUserInfoToLocal(userInfo)
                                    .andThen(userDAO.saveUserInfoToRemote(userInfo))
                                    .andThen(
                                            CheckEncryptionAndUpdateSavedEncryptionKey(userInfo, preferences, repositories, firebase, userProvidedEncryptionInfo).run()
                                                    .flatMap {
                                                        // The when covers each CheckEncryptionResult case
                                                        // without an else branch, so adding a new case
                                                        // forces this branch to change.
                                                        when(it) {
                                                            CheckEncryptionResult.Ok -> {
                                                                // The key replacement completes before the version
                                                                // test. For example, if a non-desktop device reports
                                                                // objectBoxSchema 13, the result is
                                                                // NeedUpdateAppToLatest; if the highest is 12 or
                                                                // below, the result is Success.
                                                                ReplaceEncryptionIfNeeded(userInfo, preferences, DI.environment, encryptionHolder).run().andThen(
                                                                        if (needToUpdateAppToLatest(userInfo)) {
                                                                            singleOf(SyncUserInfoResult.Error.NeedUpdateAppToLatest)
                                                                        }else singleOf(SyncUserInfoResult.Success(userInfo, false))
                                                                )
                                                            }
                                                            // The user info is already saved at this point, but
                                                            // no encryption key work has been done.
                                                            CheckEncryptionResult.NeedPassphrase -> {
                                                                singleOf(SyncUserInfoResult.Error.NeedEncryptionPassphrase)
                                                            }
                                                            // Returns the saved userInfo so the caller can retry
                                                            // the passphrase against it.
                                                            CheckEncryptionResult.PassphraseNotCorrect -> {
                                                                singleOf(SyncUserInfoResult.Error.EncryptionPassphraseNotCorrect(userInfo))
                                                            }
                                                        }
                                                    }
                                    )
                        }


                    // Reports the last time this device synced, using its locally stored entry.
                    GetRemoteUserInfoResult.FailedToConnect -> {
                        userDAO.getDevice(DI.environment.deviceId)
                                .asSingleOfNullable()
                                .map {
                                    // The date is null when this device has no local entry; the
                                    // second value is always null here.
                                    SyncUserInfoResult.Error.FailedToConnectToFirebase(it?.let { device -> device.dateLastSync.toDateTimeFromNoTzMillis() }, null)
                                }
                    }

                    // Includes whether the current account is anonymous, so the caller can choose
                    // how to ask the user to sign in again.
                    GetRemoteUserInfoResult.NeedAuthentication -> singleOf(SyncUserInfoResult.Error.NeedAuthentication(preferences.getAnonymous()))

                    is GetRemoteUserInfoResult.Error -> singleOf(SyncUserInfoResult.Error.Other(it.throwable))
                }
            }.doOnBeforeSuccess {
                // Logged for every result case, error results included, because they all arrive as
                // success values.
                loge(){"SyncUserInfo sync: completed"}
            }
    }

}
