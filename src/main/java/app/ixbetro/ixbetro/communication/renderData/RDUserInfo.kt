/*
 * Turns a core UserInfo into a flat render-data record through the toRD extension below.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.UserInfo

data class RDUserInfo(
        val uid: String,
        val isAnonymous: Boolean,
        val displayName: String,
        val email: String?,
        val photoUri: String?,
        val appPassword: String,
        val encryptionEnabled: Boolean
)

/**
 * isAnonymous is derived rather than copied: it is true exactly when email is null, so a user who
 * has an email is never marked anonymous.
 */
fun UserInfo.toRD() = RDUserInfo(uid = uid, isAnonymous = email == null, displayName = displayName, email = email, photoUri = photoUri, appPassword = appPassword, encryptionEnabled = encryptionEnabled)
