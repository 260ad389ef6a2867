/*
 * Encrypts with CryptLib's random-IV scheme under the constructor's key, using a new CryptLib per
 * call.
 */
package org.welvitra.diary.appcore.business.encryption

class EncryptorImpl(private val key: String) : Encryptor {
    override fun encrypt(text: String): String = CryptLib().encryptPlainTextWithRandomIV(text, key)
}
