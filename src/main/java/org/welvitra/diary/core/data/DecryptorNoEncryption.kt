/*
 * Pass-through Decryptor for unencrypted data: returns the text unchanged when the flag is false
 * and throws otherwise.
 */
package org.welvitra.diary.core.data

object DecryptorNoEncryption: Decryptor {
    override fun decrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String? {
        return if (!encryptionFlag) text else throw DecryptionException("DecryptorNoEncryption error, encryption flag must be false, ${cipherMeta(text, debugFlag)}")
    }
}
