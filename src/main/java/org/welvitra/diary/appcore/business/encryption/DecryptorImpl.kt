/*
 * Decrypts with CryptLib's random-IV scheme under the constructor's key, using a new CryptLib per
 * call.
 */
package org.welvitra.diary.appcore.business.encryption

class DecryptorImpl(private val key: String) : Decryptor {
    override fun decrypt(text: String): String = CryptLib().decryptCipherTextWithRandomIV(text, key)
}
