/*
 * Throwable carrying a uid and passphrase-encrypted uid and key.
 */
package org.welvitra.diary.appcore.business.operation

data class NeedEncryptionKeyException(
    val uid: String,
    val passphraseEncryptedUid: String,
    val passphraseEncryptedKey: String
) : Throwable()
