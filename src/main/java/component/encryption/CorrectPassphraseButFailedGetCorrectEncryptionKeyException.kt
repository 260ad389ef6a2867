/*
 * Throwable data class holding the user info, passphrase and encryption key strings.
 */
package component.encryption

import entity.UserInfo

data class CorrectPassphraseButFailedGetCorrectEncryptionKeyException(val userInfo: UserInfo, val passphrase: String, val encryptionKey: String) : Throwable()
