/*
 * Null- and empty-tolerant wrappers over Decryptor, plus cipherMeta, which describes cipher text
 * only by its length and blankness so logs never hold its content.
 */
package org.welvitra.diary.core.data

import common.getStringStackTrace
import org.welvitra.diary.core.extensionFunction.logException

fun Decryptor.decryptIfNotNull(text: String?, encryptionFlag: Boolean, debugFlag: Any?): String? {
    return if (text != null) decrypt(text, encryptionFlag, debugFlag) else text
}

fun Decryptor.decryptIfNotEmpty(text: String, encryptionFlag: Boolean, debugFlag: Any?): String {
    return if (text.isEmpty()) {
        text
    } else {
        // A null from decrypt keeps the cipher text. Any throw, including a refused flag, is
        // rewrapped as a DecryptionException carrying the stack trace, then logged and rethrown.
        try {
            decrypt(
                text,
                encryptionFlag,
                debugFlag
            ) ?: text
        } catch (e: Throwable) {
            val ex = DecryptionException(
                "Decryptor error: ${cipherMeta(text, debugFlag)}, encryptionFlag: $encryptionFlag, error: ${e.getStringStackTrace()}"
            )
            logException(ex)
            throw ex
        }
    }
}

internal fun cipherMeta(text: String, debugFlag: Any?): String =
    "cipher(len=${text.length}, blank=${text.isBlank()}), debugFlag=${debugFlag?.javaClass?.kotlin?.simpleName}"
