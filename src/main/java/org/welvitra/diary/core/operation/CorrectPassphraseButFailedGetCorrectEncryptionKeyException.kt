/*
 * Thrown when a passphrase passes yet its decrypted key fails validation.
 */
package org.welvitra.diary.core.operation

import entity.UserInfo

data class CorrectPassphraseButFailedGetCorrectEncryptionKeyException(val userInfo: UserInfo, val passphrase: String, val encryptionKey: String) : Throwable()
