/*
 * Holds one user's account record, with profile, subscription, ad-removal, encryption and device
 * data, plus helpers that check encryption setup and find devices by id.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate

data class UserInfo(
        var uid: String,
        var displayName: String,
        var email: String?,
        var dateJoined: Long,
        var photoUri: String?,
        var appPassword: String,
        var removeAdsChallengeCompletedTime: Long,
        var favoriteColors: List<Color>,
        var devices: List<Device>,
        var removeAdsChallenge: RemoveAdsChallenge?,
        var subscriptionExpiredDate: DateTimeDate,
        var passphraseEncryptedKey: String?,
        var passphraseEncryptedUid: String?,
        var encryptedUid: String?,
        var encryptionEnabled: Boolean
)  {

        /**
         * True only when all three encrypted values are non-null; encryptionEnabled is not read.
         */
        fun encryptionSetupProperly(): Boolean {
                return passphraseEncryptedKey != null && passphraseEncryptedUid != null && encryptedUid != null
        }

        /**
         * Returns the first match, so duplicate ids hide later entries; null if none match.
         */
        fun getDevice(deviceId: String): Device? {
                return devices.firstOrNull { it . id == deviceId }
        }

        /**
         * Same match as getDevice, reported as a Boolean.
         */
        fun hasDevice(deviceId: String): Boolean {
                return devices.any { it.id == deviceId }
        }
}
