package org.welvitra.diary.core.presentation.communication.renderData

import entity.UserInfo

/**
 * Values are passed by position, so their order must match RDUserInfo's constructor.
 */
fun UserInfo.toRD(): RDUserInfo {
    return RDUserInfo(
            uid,
            // a user without an email is treated as anonymous
            email == null,
            displayName,
            email,
            photoUri,
            appPassword,
            encryptionEnabled,
            connectWithGoogleCalendar
    )
}
