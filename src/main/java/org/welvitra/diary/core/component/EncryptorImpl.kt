/*
 * Encrypts text with the fixed key through a CryptLib taken from the factory on every call, and
 * throws when the flag is false.
 */
package org.welvitra.diary.core.component

import common.CryptLib

class EncryptorImpl(
        val key: String,
        val cryptLib: () -> CryptLib
) : Encryptor {
    override fun encrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String {
        return if (encryptionFlag) {
            cryptLib().encryptPlainTextWithRandomIV(text, key)
        } else {
            // Only the class name of debugFlag goes into the message, never its content.
            throw EncryptException("EncryptorImpl error: encryption flag must be true, encryptionFlag: $encryptionFlag\ndebugFlag: ${debugFlag?.let { it::class.simpleName }}")
        }
    }
}
