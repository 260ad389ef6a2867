/*
 * Serializable remote form of UserInfo. toEntity and toFB convert between the two, and stringify
 * turns it into JSON. Devices are not carried across: toFB always passes null for them, and
 * toEntity never reads them.
 */
package org.welvitra.diary.core.data.firebase

import entity.RemoveAdsChallenge
import entity.UserInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.entity.Device
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * The user's info as stored remotely: dateJoined in no-timezone millis, subscriptionExpiredDate in
 * local millis and favoriteColors as Android color ints joined by "|".
 */
@Serializable
data class UserInfoFB(
        val uid: String = "empty",
        val displayName: String = "",
        val email: String? = null,
        val dateJoined: Long = 0,
        val photoUri: String? = null,
        val appPassword: String = "",
        val removeAdsChallengeCompletedTime: Long = 0,
        val favoriteColors: String = "",
        val devices: HashMap<String, Device>? = null,
        val removeAdsChallenge: RemoveAdsChallenge? = null,
        val subscriptionExpiredDate: Long = 0,
        val passphraseEncryptedKey: String? = null,
        val passphraseEncryptedUid: String? = null,
        val encryptedUid: String? = null,
        val encryptionEnabled: Boolean = false,
        val connectWithGoogleCalendar: Boolean = false,
        val provider: Int? = null
) {
    /** All three encrypted fields are set. */
    val hasEncryptionSet: Boolean
        get() = passphraseEncryptedKey != null && passphraseEncryptedUid != null && encryptedUid != null

    /**
     * Arguments are positional, so their order must follow UserInfo's constructor. For
     * favoriteColors, "1|-2" splits to ["1","-2"] and gives two Colors, while "" splits to [""],
     * which the filter drops, leaving an empty list. A segment that is not an integer makes toInt
     * throw. subscriptionExpiredDate is wrapped as-is in DateTimeDate.
     */
    fun toEntity(): UserInfo = UserInfo(
            uid,
            displayName,
            email,
            dateJoined.toDateTimeFromNoTzMillis(),
            photoUri,
            appPassword,
            removeAdsChallengeCompletedTime,
            favoriteColors.split("|").filter { it.isNotEmpty() }.map { Color.fromAndroidInt(it.toInt()) },
            removeAdsChallenge,
            DateTimeDate(subscriptionExpiredDate),
            passphraseEncryptedKey,
            passphraseEncryptedUid,
            encryptedUid,
            encryptionEnabled,
            connectWithGoogleCalendar,
            provider
    )

    fun stringify(): String = JSON.stringify(serializer(), this)
}

/**
 * Arguments are positional in UserInfoFB's constructor order, so the lone null lands on devices.
 * The three encrypted String? fields share a type, so swapping their order would still compile yet
 * mix them up. An empty favoriteColors list joins to "", which toEntity reads back as empty.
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
