/*
 * Pass-through encryptor that returns text unchanged and throws EncryptException when the flag
 * asks for encryption.
 */
package org.welvitra.diary.core.component

object EncryptorNoEncryption : Encryptor {
    override fun encrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String {
        return if (!encryptionFlag) {
            text
        } else {
            throw EncryptException("EncryptorNoEncryption error, encryption flag must be false, encryption flag: $encryptionFlag\ndebugFlag: ${debugFlag?.let { it::class.simpleName }}")
        }
    }
}
