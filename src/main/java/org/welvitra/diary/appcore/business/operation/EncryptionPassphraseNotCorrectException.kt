/*
 * Signals that a passphrase entered for the given user's encryption was wrong.
 */
package org.welvitra.diary.appcore.business.operation

import entity.UserInfo
import org.welvitra.diary.core.ThrowableWithName

data class EncryptionPassphraseNotCorrectException(private val userInfo: UserInfo): ThrowableWithName("EncryptionPassphraseNotCorrectException")
