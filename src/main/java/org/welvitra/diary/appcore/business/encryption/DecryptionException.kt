/*
 * Error raised when decryption fails. The message carries only the cipher, while the key is held
 * as a field.
 */
package org.welvitra.diary.appcore.business.encryption

data class DecryptionException(val cipher: String, val key:String): Throwable("with cipher: $cipher") {
    override fun toString(): String = "DecryptionException: $message"
}
