package org.welvitra.diary.appcore.business.encryption

/**
 * The user's encryption settings: the stored key (null before one is generated), whether new data
 * is encrypted, and the encryptor/decryptor for the current key.
 */
interface EncryptionHelper : EncryptorProvider, DecryptorProvider {
    val encryptionKey: String?
    val shouldEncrypt: Boolean
    fun generateAndStoreEncryptionKey(): String
}
