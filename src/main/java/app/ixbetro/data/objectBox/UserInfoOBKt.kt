/*
 * Converts a UserInfo into its ObjectBox row, reusing the id of any stored row with the same uid.
 * As a side effect, it also writes the remove-ads challenge straight into its own box.
 */
package app.ixbetro.data.objectBox

import entity.UserInfo

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis

fun UserInfo.toOB(boxStore: BoxStore): UserInfoOB {
    val userInfoOB = UserInfoOB(
            longId = 0,
            uid = uid,
            displayName = displayName,
            email = email,
            dateJoined = dateJoined.noTzMillis,
            photoUri = photoUri,
            appPassword = appPassword,
            removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime,
            favoriteColors = favoriteColors.map { it.toAndroidInt() }.joinToString("|"),
            devices = "",
            subscriptionExpiredDate = subscriptionExpiredDate.withTzMillis,
            passphraseEncryptedKey = passphraseEncryptedKey,
            passphraseEncryptedUid = passphraseEncryptedUid,
            encryptedUid = encryptedUid,
            encryptionEnabled = encryptionEnabled,
            connectWithGoogleCalendar = connectWithGoogleCalendar,
            provider = provider
    )

    //keep id
    boxStore.getUserInfo(userInfoOB.uid)?.let {
        // With longId left at 0, ObjectBox would insert a new row on put; copying the stored id
        // makes the put overwrite that user's row instead.
        userInfoOB.longId = it.longId
    }



    // A null challenge leaves any stored challenge untouched rather than deleting it.
    removeAdsChallenge?.let {
        val currentChallenge = boxStore.getSingleItemOf(RemoveAdsChallengeOB::class.java)
        // Reusing the existing item's id keeps a single challenge row; 0 lets ObjectBox assign
        // one.
        val id = currentChallenge?.longId ?: 0L
        boxStore.boxFor(RemoveAdsChallengeOB::class.java).put(it.toOB(id))
    }

    // The row is returned unsaved, so the caller must put it, although the challenge is already
    // stored by now.
    return userInfoOB
}
