/*
 * Carries a user's info and exposes its passphrase-encrypted key and uid, and its uid.
 */
package org.welvitra.diary.appcore.business.operation

import entity.UserInfo

class NeedEncryptionPassphraseException(private val userInfo: UserInfo): Throwable() {
    /**
     * Throws NullPointerException if the user info has no passphrase-encrypted key.
     */
    fun getPassphraseEncryptedKey(): String = userInfo.passphraseEncryptedKey!!
    fun getPassphraseEncryptedUid(): String = userInfo.passphraseEncryptedUid!!
    fun getUid() = userInfo.uid
}
