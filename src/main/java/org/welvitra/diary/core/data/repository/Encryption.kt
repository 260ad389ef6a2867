package org.welvitra.diary.core.data.repository

import entity.UserInfo
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.EncryptorImpl
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.DecryptorImpl
import org.welvitra.diary.core.data.DecryptorNoEncryption

/**
 * The encryption state of one user: whether new data is encrypted, and the key that encrypts and
 * decrypts it. Text flagged as encrypted goes through the key; without a key that fails.
 */
class Encryption(
    val userInfo: UserInfo?,
    val encryptionKey: String?,
    val premium: Boolean,
    val environment: Environment
) : Encryptor, Decryptor {

    /** Only premium users who turned encryption on and have a key encrypt new data. */
    val shouldEncrypt: Boolean
        get() = premium && userInfo?.encryptionEnabled == true && encryptionKey != null

    private val keyEncryptor: Encryptor = encryptionKey?.let { EncryptorImpl(it, environment::newCryptLibInstance) } ?: EncryptorNoEncryption
    private val keyDecryptor: Decryptor = encryptionKey?.let { DecryptorImpl(it, environment::newCryptLibInstance) } ?: DecryptorNoEncryption

    override fun encrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String =
        (if (encryptionFlag) keyEncryptor else EncryptorNoEncryption).encrypt(text, encryptionFlag, debugFlag)

    override fun decrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String? =
        (if (encryptionFlag) keyDecryptor else DecryptorNoEncryption).decrypt(text, encryptionFlag, debugFlag)

    /** Still valid while the user, their encryption setting, the key and premium are unchanged. */
    fun checkIfValid(userInfo: UserInfo?, encryptionKey: String?, premium: Boolean): Boolean =
        this.userInfo?.uid == userInfo?.uid &&
            this.userInfo?.encryptionEnabled == userInfo?.encryptionEnabled &&
            this.encryptionKey == encryptionKey &&
            this.premium == premium
}
