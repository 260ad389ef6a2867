/*
 * Copies a domain UserInfo into RDUserInfo field by field, treating a user with no email as
 * anonymous.
 */
package presentation.communication.renderData

import entity.UserInfo
import entity.providerOrNull

/**
 * The provider is converted only when present; otherwise it stays null.
 */
fun UserInfo.toRD(): RDUserInfo {
    return RDUserInfo(
        uid = uid,
        isAnonymous = email == null,
        displayName = displayName,
        email = email,
        photoUri = photoUri,
        appPassword = appPassword,
        encryptionEnabled = encryptionEnabled,
        provider = providerOrNull?.toRD()
    )
}
