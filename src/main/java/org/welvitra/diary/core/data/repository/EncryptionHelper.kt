package org.welvitra.diary.core.data.repository

import org.welvitra.diary.core.component.EncryptorProvider
import org.welvitra.diary.core.data.DecryptorProvider

/**
 * One source for both the encryptor and the decryptor, so both use the same stored key.
 */
interface EncryptionHelper : EncryptorProvider, DecryptorProvider {
    val encryptionKey: String?
    val shouldEncrypt: Boolean
    fun generateAndStoreEncryptionKey(): String
}
