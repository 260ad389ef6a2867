/*
 * Maps a user profile to flat ObjectBox columns and back. Colors are stored as pipe-joined ints,
 * and the two dates as millisecond longs. The remove-ads challenge lives in a separate box, which
 * is why toEntity needs the BoxStore. The devices column is written by toOB but not read back into
 * UserInfo.
 */
package app.ixbetro.data.objectBox

import entity.UserInfo

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Entity
data class UserInfoOB(
        @Id var longId: Long,
        var uid: String,
        var displayName: String,
        var email: String?,
        var dateJoined: Long,
        var photoUri: String?,
        var appPassword: String,
        var removeAdsChallengeCompletedTime: Long,
        var favoriteColors: String,
        var devices: String,
        var subscriptionExpiredDate: Long,
        var passphraseEncryptedKey: String?,
        var passphraseEncryptedUid: String?,
        var encryptedUid: String?,
        var encryptionEnabled: Boolean,
        var connectWithGoogleCalendar: Boolean = false,
        var provider: Int? = null
) {

    /**
     * The two dates are decoded differently: dateJoined as no-timezone millis,
     * subscriptionExpiredDate as millis with timezone. These mirror noTzMillis and withTzMillis in
     * toOB, so swapping them would shift the stored times.
     */
    fun toEntity(boxStore: BoxStore): UserInfo {
        // The remove-ads challenge comes from its own box at id 1, not from this row.
        return UserInfo(
                uid = uid,
                displayName = displayName,
                email = email,
                dateJoined = dateJoined.toDateTimeFromNoTzMillis(),
                photoUri = photoUri,
                appPassword = appPassword,
                removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime,
                favoriteColors = favoriteColors
                        .splitToElements("|")
                        .map {
                            // Each element must be a whole number, or toInt throws
                            // NumberFormatException and the whole conversion fails.
                            it.toInt()
                        }
                        .map {
                            // For example, "16711680|255" becomes the ints 16711680 and 255, and
                            // then two Color values, the reverse of toAndroidInt in toOB.
                            Color.fromAndroidInt(it)
                        },
                removeAdsChallenge = boxStore.boxFor(RemoveAdsChallengeOB::class.java)[1]?.toRemoveAdsChallenge(),
                subscriptionExpiredDate = subscriptionExpiredDate.toDateTimeDateWithTz(),
                passphraseEncryptedKey = passphraseEncryptedKey,
                passphraseEncryptedUid = passphraseEncryptedUid,
                encryptedUid = encryptedUid,
                encryptionEnabled = encryptionEnabled,
                connectWithGoogleCalendar = connectWithGoogleCalendar,
                provider = provider
        )
    }
}
