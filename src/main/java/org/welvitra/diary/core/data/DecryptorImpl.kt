/*
 * Decrypts text with a fixed key through a CryptLib that the factory builds on every call. Input
 * whose flag says it is unencrypted is logged and thrown. When decryption fails, only metadata is
 * logged, and the fallback depends on the kind of debugFlag.
 */
package org.welvitra.diary.core.data

import common.CryptLib
import data.firebaseEntity.FeelFB
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import serializable.NotusInsertOperationSerializable

class DecryptorImpl(
    val key: String,
    val cryptLib: () -> CryptLib
) : Decryptor {
    override fun decrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String? {

        if (!encryptionFlag) {
            val msg = "DecryptorImpl error: encryption flag must be true, encryptionFlag: $encryptionFlag\n${cipherMeta(text, debugFlag)}"
            logException(DecryptionException(msg))
            throw DecryptionException(msg)
        }
        return try {
            cryptLib().decryptCipherTextWithRandomIV(text, key)
        } catch (e: Throwable) {
            loge { "DecryptorImpl decrypt failed: ${cipherMeta(text, debugFlag)}, error: ${e.message}" }
            // Only NotusInsertOperationSerializable gets a fallback: text containing a space, such
            // as "hello world", is returned unchanged, and any other text yields null.
            when (debugFlag) {
                is NotusInsertOperationSerializable -> {
                    if (text.contains(" ")) text
                    else null
                }
                FeelFB -> {
                    null
                }
                else -> {
                    null
                }
            }
        }

    }
}
