/*
 * Keeps the user's profile, devices and remove-ads challenge in two stores: a remote Firebase tree
 * and a local ObjectBox database. Most updates write to Firebase first and copy the change into
 * the matching ObjectBox box only after that Completable completes, so a failed remote write
 * leaves local data untouched. Profile reads come from the single local UserInfoOB row, converted
 * to UserInfo with the box store. The device whose id was passed to the constructor is the current
 * device, and the sync methods record its dates in both stores.
 */
package org.welvitra.diary.appcore.data.userInfo

import io.objectbox.query.QueryBuilder
import io.objectbox.BoxStore
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.firebase.UserInfoNotExistException
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.appcore.extensionFunction.andThenDefer
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.getDevice
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class UserDAOImpl (val firebase: Firebase, val boxStore: BoxStore, val deviceId: String): UserDAO {
    override fun getTimeCompletedRemoveAdsChallenge(): Single<Long> {
        // Missing remote user info becomes 0 because the empty Maybe is replaced before toSingle.
        return firebase.userInfo.map {
            it.removeAdsChallengeCompletedTime
        }.switchIfEmpty(Maybe.just(0L)).toSingle()
    }

    override fun updateRemoveAdsChallenge(b: RemoveAdsChallenge): Completable {
        return firebase.updateChildren(hashMapOf("userInfo/removeAdsChallenge" to b))
                .andThen(Completable.fromAction {
                    val box = boxStore.boxFor(RemoveAdsChallenge::class.java)
                    // Reusing the id of the first stored challenge makes put overwrite that row
                    // instead of adding another; with no row the id is 0 and ObjectBox inserts a
                    // new one.
                    val id = box.query().build().findFirst()?.longId ?: 0L
                    box.put(b.copy(longId = id))
                })
    }

    override fun getRemoveAdsChallenge(): Maybe<RemoveAdsChallenge> {
        // Errors with UserInfoNotExistException when no local profile exists, and completes empty
        // when the profile holds no challenge.
        return getLocalUserInfo()
                .flatMapMaybe { userInfo ->
                    if (userInfo.removeAdsChallenge != null) Maybe.just(userInfo.removeAdsChallenge!!)
                    else Maybe.empty()
                }.doOnSuccess {
                    loge { "getRemoveAdsChallenge: $it" }
                }
    }
    override fun getRemoteUserInfo(): Maybe<UserInfo> {
        return firebase.userInfo.map {
            it.toEntity()
        }
    }

    override fun getLocalUserInfo(): Single<UserInfo> {
        return getUserInfoOBSingle().map {
            it.toEntity(boxStore)
        }
    }

    override fun getLocalUserInfoMaybe(): Maybe<UserInfo> {
        return getUserInfoOBMaybe().map {
            it.toEntity(boxStore)
        }
    }

    override fun getDevicesNeedLatestSyncInfo(): Single<List<String>> {
        return getLocalUserInfo().map {
            // Returns the ids of devices whose needLatestSyncInfo is true, for example ["a", "c"]
            // out of three devices when only "b" is up to date.
            it.devices.filter { it.needLatestSyncInfo() }.map { it.id }
        }
    }

    override fun scheduleOtherDevicesToSyncAll(): Completable {
        // Each other device gets its own Firebase and local write through flatMapCompletable, so
        // the writes may overlap and one failure fails the whole Completable.
        return getLocalUserInfo().flatMapObservable {
            it.devices.toIterableObservable()
        }.filter {
            // The current device is identified here through DI.environment.deviceId, not the
            // constructor's deviceId.
            it.id != DI.environment.deviceId
        }.flatMapCompletable {
            scheduleDeviceToSyncAll(it.id)
        }
    }

    private fun scheduleDeviceToSyncAll(deviceId: String): Completable {
        // This lookup runs when the method is called, before anyone subscribes, and throws a
        // NullPointerException if no device matches the id, compared case-insensitively.
        val device = boxStore.boxFor(Device::class.java).query().equal(Device_.id, deviceId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()!!
        return firebase.updateValueForPath("userInfo/devices/" + deviceId, hashMapOf(
                "scheduleToSyncAll" to true,
                "dateLastSyncAll" to device.computeDateLastSyncAll())).andThenDefer {
            Completable.fromAction {
                // The local copy receives the same flag and date that were sent to Firebase.
                boxStore.boxFor(Device::class.java).put(device.copy(scheduleToSyncAll = true, dateLastSyncAll = device.computeDateLastSyncAll()))
            }
        }
    }

    // Devices on another schema get a last sync-all date one month back
    private fun Device.computeDateLastSyncAll() = if (objectBoxSchema == 3) dateLastSyncAll else DateTimeDate().plusMonths(-1).millis

    /**
     * Writes only to Firebase; no local row is updated.
     */
    override fun setTimeCompletedRemoveAdsChallenge(time: Long) = firebase.updateChildren(hashMapOf(getRemoveAdsChallengeCompletedTimePath() to time))

    override fun saveUserInfoToRemote(userInfo: UserInfo) = firebase.updateUserInfo(userInfo.toFB())

    override fun saveUserInfoToLocal(b: UserInfo): Completable {
        return Completable.fromAction {
            boxStore.boxFor(UserInfoOB::class.java).put(b.toOB(boxStore))
        }
    }

    private fun getRemoveAdsChallengeCompletedTimePath() = Firebase.getMapPath("userInfo", "removeAdsChallengeCompletedTime")

    override fun updateLastSyncDate(): Completable {
        // Firebase and the local row each call currentTime separately, so the two stored dates can
        // differ slightly.
        return firebase.updateValueForPath("userInfo/devices/$deviceId", hashMapOf(
                "dateLastSync" to currentTime()
        )).andThen(updateCurrentDevice {
            it.dateLastSync = currentTime()
        })
    }

    override fun updateLastSyncAllAndClearSyncAllNeeded(): Completable {
        return firebase.updateValueForPath("userInfo/devices/$deviceId", hashMapOf(
                "dateLastSyncAll" to currentTime(),
                "scheduleToSyncAll" to false
        )).andThen(updateCurrentDevice {
            it.dateLastSyncAll = currentTime()
            it.scheduleToSyncAll = false
        }).andThen(updateLastSyncDate())
    }

    override fun updateFavoriteColors(b: String): Completable {
        return firebase.updateValueForPath("userInfo", hashMapOf("favoriteColors" to b))
                .andThen(Completable.fromAction {
                    val box = boxStore.boxFor(UserInfoOB::class.java)
                    // If the profile is missing, the Completable errors after the Firebase write
                    // has already succeeded.
                    val ob = box.query().build().findFirst() ?: throw UserInfoNotExistException("when updateFavoriteColors")
                    box.put(ob.copy(favoriteColors = b))
                })
    }

    override fun updateSubscriptionExpiredDate(b: DateTimeDate): Completable {
        return firebase.updateValueForPath("userInfo", hashMapOf("subscriptionExpiredDate" to b.millis))
                .andThen(Completable.fromAction {
                    val box = boxStore.boxFor(UserInfoOB::class.java)
                    // A missing local profile raises a NullPointerException here rather than
                    // UserInfoNotExistException.
                    val ob = box.query().build().findFirst()!!
                    box.put(ob.copy(subscriptionExpiredDate = b.millis))
                })
    }

    override fun saveDevice(b: Device): Completable {
        return Completable.fromAction {
            val device = boxStore.getDevice(b.id)
            // Copying the stored longId into the passed device makes put replace the existing row
            // with the same id; 0 inserts a new row.
            b.longId = device?.longId ?: 0L
            boxStore.boxFor(Device::class.java).put(b)
        }
    }

    override fun getDevice(deviceId: String): Maybe<Device> {
        return Maybe.fromCallable {
            boxStore.boxFor(Device::class.java).query().equal(Device_.id, deviceId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
        }
    }

    /**
     * Loads the current device, changes it in place through update and puts it back, all when
     * subscribed; a missing current device throws through getCurrentDevice.
     */
    private fun updateCurrentDevice(update: (Device) -> Unit): Completable {
        return Completable.fromAction {
            val box = boxStore.boxFor(Device::class.java)
            val currentDevice = getCurrentDevice()
            update(currentDevice)
            box.put(currentDevice)
        }
    }

    private fun getCurrentDevice(): Device {
        return boxStore.boxFor(Device::class.java).query().equal(Device_.id, deviceId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()!!
    }


    private fun getUserInfoOBSingle(): Single<UserInfoOB> {
        // findFirst returns null when no row exists, fromCallable turns that into an empty Maybe,
        // and switchIfEmpty turns that into an error.
        return Maybe.fromCallable<UserInfoOB> {
            boxStore.boxFor(UserInfoOB::class.java).query().build().findFirst()
        }.switchIfEmpty(Maybe.error(UserInfoNotExistException("getUserInfoOB")))
                .toSingle()
    }

    private fun getUserInfoOBMaybe(): Maybe<UserInfoOB> {
        // Unlike the Single variant, an absent profile stays an empty Maybe here.
        return Maybe.fromCallable {
            boxStore.boxFor(UserInfoOB::class.java).query().build().findFirst()
        }
    }
}
