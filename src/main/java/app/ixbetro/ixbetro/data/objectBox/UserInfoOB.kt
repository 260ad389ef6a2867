/*
 * Maps the user profile between the ObjectBox entity and the domain UserInfo model. Dates are
 * stored as epoch-millisecond longs and favorite colors as one "|"-joined string of Android color
 * ints. The remove-ads challenge lives in its own box, so toEntity reads it from the BoxStore
 * rather than from a field of this row.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.data.objectBox.RemoveAdsChallengeOB
import entity.RemoveAdsChallenge
import entity.UserInfo

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * The id is assignable, so the caller must set longId before put: an existing row's id overwrites
 * that row, and 0 lets ObjectBox assign a new one.
 */
@Entity
data class UserInfoOB(
        @field:Id(assignable = true)
        var longId: Long,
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
        var connectWithGoogleCalendar: Boolean = false
){
    /**
     * Rebuilds the domain object by decoding each packed column. The devices column is not carried
     * over, and provider is always null.
     */
    fun toEntity(boxStore: BoxStore): UserInfo {
        val date = dateJoined.toDateTimeFromNoTzMillis()
        // Splits the stored string on "|" and parses each piece as an Android color int, so
        // "-16777216|-1" becomes two Color values; a non-numeric piece makes toInt throw.
        val colors = favoriteColors.splitToElements("|").map { it.toInt() }.map { Color.fromAndroidInt(it) }
        // Reads the challenge row with id 1 only; if no such row exists, the challenge is null.
        val challenge: RemoveAdsChallenge? = boxStore.boxFor<RemoveAdsChallengeOB>().get(1)?.toRemoveAdsChallenge()
        val expiredDate: DateTimeDate = subscriptionExpiredDate.toDateTimeDateWithTz()
        return UserInfo(
                uid = uid,
                displayName = displayName,
                email = email,
                dateJoined = date,
                photoUri = photoUri,
                appPassword = appPassword,
                removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime,
                favoriteColors = colors,
                removeAdsChallenge = challenge,
                subscriptionExpiredDate = expiredDate,
                passphraseEncryptedKey = passphraseEncryptedKey,
                passphraseEncryptedUid = passphraseEncryptedUid,
                encryptedUid = encryptedUid,
                encryptionEnabled = encryptionEnabled,
                connectWithGoogleCalendar = connectWithGoogleCalendar,
                provider = null
        )
    }
}
