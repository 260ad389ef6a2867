/*
 * Keeps the user's profile and per-device sync records in two places behind the UserDAO interface:
 * a remote store reached through Firebase and a local ObjectBox store. Each read uses one side
 * only. User info, devices and the remove-ads challenge come from ObjectBox, and the challenge
 * completion time comes from the remote side. Most writes update the remote path first and then
 * apply the same change to the local record in an andThen chain, so a remote failure leaves local
 * data untouched. The constructor's deviceId picks the device record that the sync-date updates
 * change.
 */
package app.ixbetro.ixbetro.component

import app.ixbetro.ixbetro.data.objectBox.DeviceOB
import app.ixbetro.ixbetro.data.objectBox.DeviceOB_
import app.ixbetro.data.objectBox.RemoveAdsChallengeOB
import app.ixbetro.ixbetro.data.objectBox.UserInfoOB
import app.ixbetro.ixbetro.data.objectBox.getDevice
import app.ixbetro.ixbetro.data.objectBox.toOB

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.doOnBeforeSuccess
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.maybeOfError
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.flatMapObservable
import com.badoo.reaktive.single.map

import io.objectbox.BoxStore

import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.deviceId
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.firebase.UserInfoNotExistException
import org.welvitra.diary.core.data.firebase.toFB
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.entity.Device
import org.welvitra.diary.core.entity.RemoveAdsChallenge
import org.welvitra.diary.core.entity.UserInfo
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable

class UserDAOImpl (
        val firebase: Firebase,
        val boxStore: BoxStore,
        val deviceId: String
): UserDAO {

    // Keeps the stored date on schema 3, otherwise falls back to one month ago.
    private fun DeviceOB.dateLastSyncAllToScheduleToSyncAll(): Long {
        return if (objectBoxSchema == 3) dateLastSyncAll else DateTimeDate().plusMonths(-1).withTzMillis
    }

    /**
     * Loads the record for this instance's deviceId. The !! throws if it is missing, and inside
     * updateLocalDevice that becomes an error of the returned Completable.
     */
    private fun getLocalDevice(): Device {
        val ob = boxStore.boxFor(DeviceOB::class.java).query().equal(DeviceOB_.id, deviceId).build().findFirst()!!
        return ob.toEntity()
    }

    /**
     * Used only by setTimeCompletedRemoveAdsChallenge, as the key passed to updateChildren.
     */
    private fun getPathToTimeToRemoveAdsUntil(): String = Firebase.getMapPath("userInfo", "removeAdsChallengeCompletedTime")

    /**
     * Wraps the first stored UserInfoOB in a Single. The query runs on each subscription, and an
     * empty box becomes a UserInfoNotExistException error rather than an empty completion.
     */
    private fun getUserInfoOB(): Single<UserInfoOB> {
        return maybeFromFunction { boxStore.boxFor(UserInfoOB::class.java).query().build().findFirst() }
                .notNull()
                .switchIfEmpty(maybeOfError(UserInfoNotExistException("getUserInfoOB")))
                .asSingleOrError()
    }


    /**
     * Does the same lookup, but an empty box completes without a value instead of failing.
     */
    private fun getUserInfoOBMaybe(): Maybe<UserInfoOB> {
        return maybeFromFunction { boxStore.boxFor(UserInfoOB::class.java).query().build().findFirst() }
                .notNull()
    }

    private fun scheduleDeviceToSyncAll(deviceId: String): Completable {
        // The local record is read when this method is called, not when the Completable is
        // subscribed, so a missing device throws here directly. This same record is copied later
        // for the local write.
        val ob = boxStore.boxFor(DeviceOB::class.java).query().equal(DeviceOB_.id, deviceId).build().findFirst()!!
        // Remote and local both take the date from the same helper, so on schema 3 both keep the
        // stored date, and on any other schema both get the one-month-back value.
        return firebase.updateValueForPath("userInfo/devices/$deviceId", hashMapOf(
                "scheduleToSyncAll" to true,
                "dateLastSyncAll" to ob.dateLastSyncAllToScheduleToSyncAll()
        )).andThenDefer {
            completableFromFunction {
                val box = boxStore.boxFor(DeviceOB::class.java)
                box.put(ob.copy(
                        dateLastSyncAll = ob.dateLastSyncAllToScheduleToSyncAll(),
                        scheduleToSyncAll = true
                ))
            }
        }
    }

    /**
     * Read-modify-write helper. The lambda mutates the loaded Device in place, and the mutated
     * entity is converted back and put. All of this runs inside one completableFromFunction, so
     * nothing happens until subscription.
     */
    private fun updateLocalDevice (update: (device: Device) -> Unit): Completable {
        return completableFromFunction {
            val box = boxStore.boxFor(DeviceOB::class.java)
            val device = getLocalDevice()
            update(device)
            box.put(device.toOB())
        }
    }

    override fun getDevice(deviceId: String): Maybe<Device> {
        return maybeFromFunction {
            val ob = boxStore.boxFor(DeviceOB::class.java).query().equal(DeviceOB_.id, deviceId).build().findFirst()
            ob?.toEntity()
        }.notNull()
    }

    override fun getDevicesNeedLatestSyncInfo(): Single<List<String>> {
        // Fails with UserInfoNotExistException when no local profile exists. Otherwise it yields
        // the matching ids, which may be an empty list.
        return getLocalUserInfo().map { userInfo -> userInfo.devices.filter { it.needLatestSyncInfo() }.map { it.id } }
    }

    override fun getLocalUserInfo(): Single<UserInfo> {
        return getUserInfoOB().map { it.toEntity(boxStore) }
    }

    override fun getLocalUserInfoMaybe(): Maybe<UserInfo> {
        return getUserInfoOBMaybe().map { it.toEntity(boxStore) }
    }

    override fun getRemoteUserInfo(): Maybe<UserInfo> {
        return firebase.getUserInfo().map { it.toEntity() }
    }

    override fun getRemoveAdsChallenge(): Maybe<RemoveAdsChallenge> {
        // Errors if no local profile exists, but completes empty when the profile has no
        // challenge. The log runs only when a challenge is emitted.
        return getLocalUserInfo()
                .flatMapMaybe { if (it.removeAdsChallenge != null) maybeOf(it.removeAdsChallenge!!) else maybeOfEmpty() }
                .doOnBeforeSuccess { loge { "getRemoveAdsChallenge: $it" } }
    }

    override fun getTimeCompletedRemoveAdsChallenge(): Single<Long> {
        // A missing remote profile yields 0L instead of an error, so the Single always has a value
        // unless the remote call itself fails.
        return firebase.getUserInfo().map { it.removeAdsChallengeCompletedTime }.switchIfEmpty(maybeOf(0L)).asSingleOrError()

    }

    override fun saveDevice(device: Device): Completable {
        return completableFromFunction {
            val ob = device.toOB()
            // Reuses the longId of an existing record with the same device id, so put overwrites
            // that record. A longId of 0 makes ObjectBox insert a new one. The getDevice here is
            // the imported two-argument function, not this class's member.
            ob.longId = getDevice(boxStore, device.id)?.longId ?: 0
            boxStore.boxFor(DeviceOB::class.java).put(ob)
        }
    }

    override fun saveUserInfoToLocal(userInfo: UserInfo): Completable {
        return completableFromFunction {
            boxStore.boxFor(UserInfoOB::class.java).put(userInfo.toOB(boxStore))
        }
    }

    override fun saveUserInfoToRemote(userInfo: UserInfo): Completable {
        return firebase.updateUserInfo(userInfo.toFB())
    }

    /**
     * Schedules every device in the local profile except the one whose id matches
     * DI.environment.deviceId. This compares against the environment's id, not the constructor's
     * deviceId. The result completes after every scheduled device completes, and it fails if any
     * of them fails.
     */
    override fun scheduleOtherDevicesToSyncAll(): Completable {
        return getLocalUserInfo()
                .flatMapObservable { it.devices.toIterableObservable() }
                .filter { it.id != DI.environment.deviceId }
                .flatMapCompletable { scheduleDeviceToSyncAll(it.id) }
    }

    override fun setTimeCompletedRemoveAdsChallenge(time: Long): Completable {
        return firebase.updateChildren(hashMapOf(getPathToTimeToRemoveAdsUntil() to time))
    }

    override fun updateFavoriteColors(colors: String): Completable {
        // Writes the remote field first. The local write then throws UserInfoNotExistException if
        // no profile is stored, and by then the remote field has already changed.
        return firebase.updateValueForPath("userInfo", hashMapOf("favoriteColors" to colors))
                .andThen(completableFromFunction {
                    val box = boxStore.boxFor(UserInfoOB::class.java)
                    val ob = box.query().build().findFirst() ?: throw UserInfoNotExistException("when updateFavoriteColors")
                    box.put(ob.copy(favoriteColors = colors))
                })
    }

    override fun updateLastSyncAllAndClearSyncAllNeeded(): Completable {
        // Runs when the method is called, before anything is subscribed.
        loge { "UserDAOImpl updateLastSyncAllAndClearSyncAllNeeded: " }
        // Runs in this order: the remote device entry, then the local device record, then
        // updateLastSyncDate, which writes dateLastSync on both sides too. Each currentTime() call
        // reads the clock separately, so remote and local times may differ slightly.
        return firebase.updateValueForPath("userInfo/devices/$deviceId", hashMapOf("dateLastSyncAll" to currentTime(), "scheduleToSyncAll" to false))
                .andThen(updateLocalDevice { device ->
                    device.dateLastSyncAll = currentTime()
                    device.scheduleToSyncAll = false
                    loge { "UserDAOImpl updateLastSyncAllAndClearSyncAllNeeded: ${currentTime()}" }
                })
                .andThen(updateLastSyncDate())
    }

    override fun updateLastSyncDate(): Completable {
        // Follows the same remote-then-local order as above but touches only dateLastSync, on the
        // device chosen by the constructor's deviceId.
        return firebase.updateValueForPath("userInfo/devices/$deviceId", hashMapOf("dateLastSync" to currentTime()))
                .andThen(updateLocalDevice { device ->
                    device.dateLastSync = currentTime()
                    loge { "UserDAOImpl updateLastSyncDate: ${currentTime()}" }
                })
    }

    override fun updateRemoveAdsChallenge(challenge: RemoveAdsChallenge): Completable {
        return firebase.updateChildren(hashMapOf("userInfo/removeAdsChallenge" to challenge))
                .andThen(
                        completableFromFunction {
                            val box = boxStore.boxFor(RemoveAdsChallengeOB::class.java)
                            // Keeps a single local challenge record. The first stored record's
                            // longId is reused so put replaces it, and 0 inserts a new record when
                            // none exists.
                            val longId = box.query().build().findFirst()?.longId ?: 0L
                            box.put(challenge.toOB(longId))
                        }
                )
    }

    override fun updateSubscriptionExpiredDate(date: DateTimeDate): Completable {
        // Both sides store the same withTzMillis value, so the remote and local expiry dates
        // match.
        return firebase.updateValueForPath("userInfo", hashMapOf("subscriptionExpiredDate" to date.withTzMillis))
                .andThen(completableFromFunction {
                    val box = boxStore.boxFor(UserInfoOB::class.java)
                    // The !! throws if no profile is stored. completableFromFunction turns that
                    // into an error, but the remote value has already been written by then.
                    val ob = box.query().build().findFirst()!!
                    box.put(ob.copy(subscriptionExpiredDate = date.withTzMillis))
                })
    }

}
