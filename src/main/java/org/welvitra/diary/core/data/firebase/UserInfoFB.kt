package org.welvitra.diary.core.data.firebase

import entity.UserInfo
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Arguments are positional, so their order must match UserInfoFB's constructor. Colors become
 * Android ints joined by "|", giving "a|b" for two.
 */
fun UserInfo.toFB() = UserInfoFB(
        uid,
        displayName,
        email,
        dateJoined.noTzMillis,
        photoUri,
        appPassword,
        removeAdsChallengeCompletedTime,
        favoriteColors.map { it.toAndroidInt() }.joinToString("|"),
        null,
        removeAdsChallenge,
        subscriptionExpiredDate.withTzMillis,
        passphraseEncryptedKey,
        passphraseEncryptedUid,
        encryptedUid,
        encryptionEnabled,
        connectWithGoogleCalendar,
        provider
)
