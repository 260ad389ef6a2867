/*
 * Returns text unchanged, for data that was stored without encryption.
 */
package org.welvitra.diary.appcore.business.encryption

object DecryptorNoEncryption : Decryptor {
    override fun decrypt(text: String): String = text
}
