/*
 * Reactive contract for reading and writing user info both locally and remotely, with per-device
 * sync bookkeeping and the inherited remove-ads challenge access. Reads come back as Single or
 * Maybe, and writes return Completable, which carries only success or an error.
 */
package org.welvitra.diary.appcore.data.userInfo

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.welvitra.diary.appcore.component.DateTimeDate

interface UserDAO: RemoveAdsChallengeDAO {
    fun getRemoteUserInfo(): Maybe<UserInfo>
    /**
     * The Single variant must emit a value or an error, while the Maybe variant below may complete
     * empty.
     */
    fun getLocalUserInfo(): Single<UserInfo>
    fun getLocalUserInfoMaybe(): Maybe<UserInfo>
    fun updateSubscriptionExpiredDate(date: DateTimeDate): Completable
    fun updateFavoriteColors(colors: String): Completable
    fun getTimeCompletedRemoveAdsChallenge(): Single<Long>
    fun setTimeCompletedRemoveAdsChallenge(time: Long): Completable
    fun saveUserInfoToLocal(userInfo: UserInfo): Completable
    /**
     * This one call both records the full-sync time and clears the pending full-sync request.
     */
    fun updateLastSyncAllAndClearSyncAllNeeded(): Completable
    fun updateLastSyncDate(): Completable
    fun getDevicesNeedLatestSyncInfo(): Single<List<String>>
    fun saveUserInfoToRemote(userInfo: UserInfo): Completable
    fun saveDevice(device: Device): Completable
    fun getDevice(deviceId: String): Maybe<Device>
    /**
     * Sets the flag that Device.shouldSyncAll checks, for devices other than the current one.
     */
    fun scheduleOtherDevicesToSyncAll(): Completable
}
