/*
 * Builds a UserInfoOB from a UserInfo so the row can be stored. Ids are reused from rows already
 * in the BoxStore so that a later put replaces them instead of adding new ones. The challenge is
 * written here as a side effect, but the returned user row still has to be put by the caller.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.data.objectBox.RemoveAdsChallengeOB
import app.ixbetro.data.objectBox.toOB
import entity.UserInfo

import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor

import org.welvitra.diary.core.extensionFunction.noTzMillis

fun UserInfo.toOB(boxStore: BoxStore): UserInfoOB {
    val date = dateJoined.noTzMillis
    // Joins each color's Android int with "|", the format toEntity splits back apart.
    val colors = favoriteColors.map {it.toAndroidInt()}.joinToString(separator = "|")
    val ob = UserInfoOB(
            uid = uid,
            displayName = displayName,
            email = email,
            dateJoined = date,
            photoUri = photoUri,
            appPassword = appPassword,
            removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime,
            favoriteColors = colors,
            devices = "",
            subscriptionExpiredDate = subscriptionExpiredDate.withTzMillis,
            passphraseEncryptedKey = passphraseEncryptedKey,
            passphraseEncryptedUid = passphraseEncryptedUid,
            encryptedUid = encryptedUid,
            encryptionEnabled = encryptionEnabled,
            connectWithGoogleCalendar = connectWithGoogleCalendar,
            longId = 0
    )
    // Takes the id of the stored row returned for this uid, or 0 so that ObjectBox assigns a fresh
    // id on insert.
    ob.longId = boxStore.getUserInfo(ob.uid)?.longId ?: 0L
    removeAdsChallenge?.let {
        // Reuses the id of the existing challenge row, so the put replaces that single record; 0
        // inserts a new one.
        val id = boxStore.getSingleItemOf(RemoveAdsChallengeOB::class.java)?.longId ?: 0L
        boxStore.boxFor<RemoveAdsChallengeOB>().put(it.toOB(id))
    }
    return ob
}
