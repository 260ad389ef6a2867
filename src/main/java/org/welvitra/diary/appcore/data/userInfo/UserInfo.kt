/*
 * Holds a user's profile in memory and converts it into two storage forms: UserInfoOB for the
 * local ObjectBox store and UserInfoFB, which carries devices and the challenge as maps. toOB
 * reads the store to reuse existing ids and also writes the remove-ads challenge as a side effect,
 * so calling it is not read-only.
 */
package org.welvitra.diary.appcore.data.userInfo

import io.objectbox.BoxStore
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.appcore.extensionFunction.getSingleItemOf
import org.welvitra.diary.appcore.extensionFunction.getUserInfo

data class UserInfo (
    var uid: String,
    var displayName: String,
    var email: String?,
    var dateJoined: Long,
    var photoUri: String?,
    var appPassword : String,
    var removeAdsChallengeCompletedTime : Long,
    var favoriteColors: String,
    var devices : List<Device>,
    var removeAdsChallenge: RemoveAdsChallenge?,
    var subscriptionExpiredDate: DateTimeDate,
    var passphraseEncryptedKey: String?,
    var passphraseEncryptedUid: String?,
    var encryptedUid: String?,
    var encryptionEnabled: Boolean
){
    fun hasDevice(deviceId: String): Boolean {
        return devices.any { it.id == deviceId }
    }

    /**
     * Linear scan; if several devices share an id, the first in list order is returned.
     */
    fun getDevice(deviceId: String): Device? {
        return devices.firstOrNull { it.id == deviceId }
    }

    /**
     * Checks only that all three encryption fields are present; encryptionEnabled is not
     * consulted.
     */
    fun encryptionSetupProperly(): Boolean {
        return passphraseEncryptedKey != null && passphraseEncryptedUid != null && encryptedUid != null
    }


    fun toOB(boxStore: BoxStore): UserInfoOB {
        return UserInfoOB(
                uid = uid,
                displayName = displayName,
                email = email,
                dateJoined = dateJoined,
                photoUri = photoUri,
                appPassword = appPassword,
                removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime,
                favoriteColors = favoriteColors,
                devices = devices.joinToString(separator = "|",  transform =  { it.id}),
                subscriptionExpiredDate = subscriptionExpiredDate.millis,
                passphraseEncryptedKey = passphraseEncryptedKey,
                passphraseEncryptedUid = passphraseEncryptedUid,
                encryptedUid = encryptedUid,
                encryptionEnabled = encryptionEnabled
        ).apply {
            // Reusing the stored entity's id for this uid makes a later put overwrite that record;
            // 0 lets ObjectBox assign a new id.
            longId = boxStore.getUserInfo(uid)?.longId ?: 0
            removeAdsChallenge?.let {
                // Takes the id of the single stored challenge, so the put replaces it rather than
                // adding a second one.
                it.longId = boxStore.getSingleItemOf(RemoveAdsChallenge::class.java)?.longId ?: 0
                boxStore.boxFor(RemoveAdsChallenge::class.java).put(it)
            }
        }
    }

    fun toFB(): UserInfoFB{
        return UserInfoFB(
                uid = uid,
                displayName = displayName,
                email = email,
                dateJoined = dateJoined,
                photoUri = photoUri,
                appPassword = appPassword,
                removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime,
                favoriteColors = favoriteColors,
                devices = HashMap<String, Device>().apply { devices.forEach {  put(it.id, it) }},
                removeAdsChallenge = removeAdsChallenge?.toMap(),
                subscriptionExpiredDate = subscriptionExpiredDate.millis,
                passphraseEncryptedKey = passphraseEncryptedKey,
                passphraseEncryptedUid = passphraseEncryptedUid,
                encryptedUid = encryptedUid,
                encryptionEnabled = encryptionEnabled
        )
    }
}
