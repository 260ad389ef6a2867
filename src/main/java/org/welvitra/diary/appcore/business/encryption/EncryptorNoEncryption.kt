package org.welvitra.diary.appcore.business.encryption

/**
 * Used while the user has no key: text is stored as it is.
 */
object EncryptorNoEncryption : Encryptor {
    override fun encrypt(text: String): String = text
}
