/*
 * Turns a signing-in user into a fresh UserInfo: account fields come from WithEmail and are null
 * or empty for Anonymous, creation time comes from the given time, and the rest starts at fixed
 * defaults.
 */
package entity

import com.soywiz.klock.DateTimeTz

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTime

import serializable.getIntValue

fun LoggingInUserInfo.toNewUserInfo(time: DateTimeTz): UserInfo {
    val uid = uid
    val email = when(this) {
        is LoggingInUserInfo.Anonymous -> null
        is LoggingInUserInfo.WithEmail -> email
    }
    val displayName = when(this) {
        is LoggingInUserInfo.Anonymous -> ""
        is LoggingInUserInfo.WithEmail -> displayName
    }
     val createdOn = time.toDateTime()
    val photoUri = when(this) {
        is LoggingInUserInfo.Anonymous -> null
        is LoggingInUserInfo.WithEmail -> photoUri
    }
    // Default palette of eleven colors, written as Long hex literals and narrowed with toInt so
    // the top byte lands in the sign bit, then each wrapped through Color.fromAndroidInt.
    val swatches = listOf<Int>(0xfffafafa.toInt(),
        0xffff8a80.toInt(),
        0xffffd180.toInt(),
        0xffffff8d.toInt(),
        0xffccff90.toInt(),
        0xffa7ffeb.toInt(),
        0xff80d8ff.toInt(),
        0xff82b1ff.toInt(),
        0xffb388ff.toInt(),
        0xffd7ccc8.toInt(),
        0xffcfd8dc.toInt()
    ).map { Color.fromAndroidInt(it) }
    // A RemoveAdsChallenge is attached only when the challenge flag is true; otherwise the field
    // is null.
    val challenge = if (challenge) RemoveAdsChallenge() else null
    val lastSync = DateTimeDate(0L)
    val provider = when(this) {
        is LoggingInUserInfo.Anonymous -> null
        is LoggingInUserInfo.WithEmail -> provider?.getIntValue()
    }
    return UserInfo(uid, displayName, email, createdOn, photoUri, "", 0L, swatches, challenge, lastSync, null, null, null, false, false, provider)
}
