/*
 * Holds a user's profile, device and encryption fields in a mutable flat shape and converts it two
 * ways: toEntity builds a UserInfo, and toUpdateMap builds a string-keyed map of every field. The
 * remove-ads challenge stays an untyped map until toEntity turns it into a RemoveAdsChallenge.
 * Since every constructor parameter has a default, the JVM class also gets a no-argument
 * constructor.
 */
package org.welvitra.diary.appcore.data.userInfo

import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate

data class UserInfoFB (
        var uid: String = "empty",
        var displayName: String = "",
        var email: String? = null,
        var dateJoined: Long = 0,
        var photoUri: String? = null,
        var appPassword: String = "",
        var removeAdsChallengeCompletedTime: Long = 0,
        var favoriteColors: String = "",
        var devices: HashMap<String, Device> = HashMap(),
        var removeAdsChallenge: HashMap<String, @JvmSuppressWildcards Any?>? = null,
        var subscriptionExpiredDate: Long = 0,

        var passphraseEncryptedKey: String? = null,//Encryption
        var passphraseEncryptedUid: String? = null,//Encryption
        var encryptedUid: String? = null, //Encryption
        var encryptionEnabled: Boolean = false
)
{
    fun toEntity(): UserInfo {
        // Device map keys are dropped; only the values become the entity's device list, in the
        // map's iteration order.
        val listDevices = devices.values.toMutableList()
        val removeAdsChallengeEntity = removeAdsChallenge?.let {
            loge {"UserInfoFB toEntity: dateLastChanged: ${it["dateLastChanged"]}"}
            // Whole numbers are expected as Long and narrowed to Int, so a progress of 5L becomes
            // 5; a missing key or a value of another type makes its cast throw and stops the
            // conversion.
            RemoveAdsChallenge(dateLastChanged = it["dateLastChanged"] as Long, dateStarted = it["dateStarted"] as String, numberOfResets = (it["numberOfResets"] as Long).toInt(), progress = (it["progress"] as Long).toInt(), grabbedReward = it["grabbedReward"] as Boolean, givenUp = it["givenUp"] as Boolean)
        }

        // The entity gets the expiry timestamp converted by toDateTimeDate, while toUpdateMap
        // keeps the raw Long.
        val date = subscriptionExpiredDate.toDateTimeDate()
        return UserInfo(uid, displayName, email, dateJoined, photoUri, appPassword, removeAdsChallengeCompletedTime, favoriteColors, listDevices, removeAdsChallengeEntity, date, passphraseEncryptedKey, passphraseEncryptedUid, encryptedUid, encryptionEnabled)
    }

    fun toUpdateMap(): HashMap<String, Any?> {
        // Keys spell the property names; devices and removeAdsChallenge go in as the same map
        // objects, so later changes to them show in the returned map.
        val map: HashMap<String, Any?> = hashMapOf(
                "uid" to uid,
                "displayName" to displayName,
                "email" to email,
                "dateJoined" to dateJoined,
                "photoUri" to photoUri,
                "appPassword" to appPassword,
                "removeAdsChallengeCompletedTime" to removeAdsChallengeCompletedTime,
                "favoriteColors" to favoriteColors,
                "devices" to devices,
                "removeAdsChallenge" to removeAdsChallenge,
                "subscriptionExpiredDate" to subscriptionExpiredDate,

                "passphraseEncryptedKey" to passphraseEncryptedKey,
                "passphraseEncryptedUid" to passphraseEncryptedUid,
                "encryptedUid" to encryptedUid,
                "encryptionEnabled" to encryptionEnabled
        )
        return map
    }
}
