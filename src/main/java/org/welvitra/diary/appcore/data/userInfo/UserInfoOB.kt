/*
 * Stores a user's profile as a flat ObjectBox record and turns it back into a UserInfo. toEntity
 * takes the pipe-separated device ids and looks each one up as a stored Device. It loads the
 * RemoveAdsChallenge with id 1 and wraps the expiry time in DateTimeDate. The BoxStore passed in
 * must hold both kinds of object.
 */
package org.welvitra.diary.appcore.data.userInfo

import io.objectbox.query.QueryBuilder
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.removeAdsChallenge.RemoveAdsChallenge

/**
 * A longId of 0 lets ObjectBox assign a new id on put. Devices is kept as id text, not as
 * relations.
 */
@Entity
data class UserInfoOB(
        @Id
        var longId: Long = 0,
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
        var encryptionEnabled: Boolean
) {
    /**
     * Runs one case-insensitive query per id, so "a|B" finds stored "A" and "b" in that order. A
     * missing challenge comes back from get as null.
     */
    fun toEntity(boxStore: BoxStore): UserInfo {
            // Only devices, removeAdsChallenge and the expiry date are converted; the other fields
            // are copied across unchanged.
            return UserInfo(
                    uid = uid,
                    displayName = displayName,
                    email = email,
                    dateJoined = dateJoined,
                    photoUri = photoUri,
                    appPassword = appPassword,
                    removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime,
                    favoriteColors = favoriteColors,
                    devices = devices
                            .split("|").mapNotNull {
                                // Ids with no matching stored Device are skipped. An empty devices
                                // string still splits into one empty id, which is skipped the
                                // same way.
                                boxStore.boxFor(Device::class.java).query().equal(Device_.id, it, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
                            }
                            .toMutableList(),
                    removeAdsChallenge = boxStore.boxFor(RemoveAdsChallenge::class.java).get(1),
                    subscriptionExpiredDate = DateTimeDate(subscriptionExpiredDate),
                    passphraseEncryptedKey = passphraseEncryptedKey,
                    passphraseEncryptedUid = passphraseEncryptedUid,
                    encryptedUid = encryptedUid,
                    encryptionEnabled = encryptionEnabled
            )
    }
}
