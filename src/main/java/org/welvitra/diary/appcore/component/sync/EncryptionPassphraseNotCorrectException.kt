/*
 * A throwable with a fixed name string. It holds the given UserInfo privately, and equality
 * compares that UserInfo.
 */
package org.welvitra.diary.appcore.component.sync

import entity.UserInfo
import org.welvitra.diary.core.ThrowableWithName

data class EncryptionPassphraseNotCorrectException(private val userInfo: UserInfo) : ThrowableWithName("EncryptionPassphraseNotCorrectException")
