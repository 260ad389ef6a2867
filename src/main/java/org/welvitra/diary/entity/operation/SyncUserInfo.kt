/*
 * Brings the signed-in user's profile in line between Firebase, the local Realm store and app
 * preferences. It takes the remote record when it has a uid; otherwise it builds one from stored
 * preferences and uploads it first. It then sets the ad-removal flag, writes the record to Realm,
 * loads the favourite colours into preferences and attaches this device to the user's local
 * devices. Last, it pushes the Realm copy back to Firebase.
 */
package org.welvitra.diary.entity.operation

import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.realm.Realm
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.repository.converter.ToFirebaseConverter
import org.welvitra.diary.data.repository.converter.ToRealmConverter
import org.welvitra.diary.models.Device
import org.welvitra.diary.models.UserInfo
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.toMillisFrom
import org.joda.time.DateTime
import org.joda.time.Period

class SyncUserInfo(val userDAO: UserDAO, val preference: PreferenceInterface, val realm: Realm, val scheduler: Scheduler): Operation{
    fun sync(): Completable = userDAO.getUserInfoFromFirebase()
                .observeOn(scheduler)
                .filter(UidPresentFilter)
                .map(OptionalUnwrapper)
                .switchIfEmpty(saveCurrentUserInfo().toMaybe())
                .flatMapCompletable {userInfo ->
                    if (userInfo.removeAdsChallengeCompletedTime + Period.years(1).toMillisFrom(DateTime()) > currentTime()) preference.setRemoveAdsChallengeCompleted()
                    val userInfoRealm = realm.transactionForResult {
                        realm.copyToRealmOrUpdate(ToRealmConverter.userInfo(userInfo, realm))
                    }
                    // Colours are stored as integers joined by "|". For example, "3|7|12" becomes
                    // [3, 7, 12], and a null or blank value becomes an empty list.
                    preference.favoriteColors = (userInfo.favoriteColors ?: "").takeIf { it.isNotBlank() }?.split("|")?.map { it.toInt() } ?: listOf()

                    // Looks up the Device row for this install by its id and creates it only when
                    // it is not there yet.
                    val device = realm.where(Device::class.java).equalTo("id", Environment.deviceId).findFirst()
                            ?: realm.transactionForResult { realm.copyToRealmOrUpdate(Device.thisDevice())}

                    // The contains check keeps the same device from being added to the list twice
                    // on repeated syncs.
                    if (!userInfoRealm.devicesLocal.contains(device)) {
                        realm.transaction {
                            userInfoRealm.devicesLocal.add(device)
                        }
                    }

                    // Uploads the Realm copy, so the device list just changed is part of what
                    // Firebase receives.
                    userDAO.saveUserInfoToFirebase(ToFirebaseConverter.userInfo(userInfoRealm))
                }

    // Runs the block inside a transaction, opening one only if none is active yet
    private inline fun <T> Realm.transactionForResult(block: () -> T): T {
        // Only a transaction this call opened is committed here. A call nested inside an open
        // transaction leaves the commit to the outer caller.
        val startTransaction = !isInTransaction
        if (startTransaction) beginTransaction()
        try {
            return block()
        } finally {
            if (startTransaction) commitTransaction()
        }
    }

    private inline fun Realm.transaction(block: () -> Unit) = transactionForResult(block)

    private object OptionalUnwrapper: Function<Optional<UserInfo>, UserInfo> {
        override fun apply(t: Optional<UserInfo>): UserInfo = t.toNullable()!!
    }

    private object UidPresentFilter: Predicate<Optional<UserInfo>> {
        override fun test(t: Optional<UserInfo>): Boolean = t is Some<UserInfo> && t.value.uid != null
    }

    /**
     * Used only when Firebase has no usable record. The uid comes from the user-scope injector,
     * and the current time is passed as the creation time.
     */
    private fun saveCurrentUserInfo(): Single<UserInfo> {
        val uid = org.welvitra.diary.MyApplication.getContext().userScopeInjector.uid()
        val userInfo = UserInfo(uid, preference.userName, preference.userEmail, preference.userPhotoUri, currentTime())
        return userDAO.saveUserInfoToFirebase(userInfo).toSingleDefault(userInfo)
    }
}
