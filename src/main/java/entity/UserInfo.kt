/*
 * Holds a user's account profile, subscription and settings as an immutable data class. It also
 * checks whether its encryption fields are complete and were made with the default passphrase.
 * That check decrypts passphraseEncryptedUid through DI.cryptLib with uid as the passphrase and
 * compares the result with uid.
 */
package entity

import com.soywiz.klock.DateTime

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate

data class UserInfo(
    val uid: String,
    val displayName: String,
    val email: String?,
    val dateJoined: DateTime,
    val photoUri: String?,
    val appPassword: String,
    val removeAdsChallengeCompletedTime: Long,
    val favoriteColors: List<Color>,
    val removeAdsChallenge: RemoveAdsChallenge?,
    val subscriptionExpiredDate: DateTimeDate,
    val passphraseEncryptedKey: String?,
    val passphraseEncryptedUid: String?,
    val encryptedUid: String?,
    val encryptionEnabled: Boolean,
    val connectWithGoogleCalendar: Boolean,
    val provider: Int?
) {
    fun isAnonymous() = email == null
    /**
     * Encryption info counts as present only when all three encrypted fields are non-null.
     */
    fun hasEncryptionInfo() = passphraseEncryptedKey != null && passphraseEncryptedUid != null && encryptedUid != null

    // The default passphrase is the uid itself, so decrypting the uid with it yields the uid again
    fun isUsingDefaultEncryptionPassphrase(): Boolean {
        if (hasEncryptionInfo()) {
            return try {
                DI.cryptLib.decryptCipherTextWithRandomIV(passphraseEncryptedUid!!, uid) == uid
            } catch (error: Throwable) {
                false
            }
        } else {
            // Missing any of the three encrypted fields also yields false.
            return false
        }
    }
}
