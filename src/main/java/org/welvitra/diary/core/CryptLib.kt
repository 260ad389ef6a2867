/*
 * Contract for encrypting and decrypting strings with a random IV; decryption may return null.
 */
package org.welvitra.diary.core

interface CryptLib {
    fun encryptPlainTextWithRandomIV(plainText: String, key: String): String
    fun decryptCipherTextWithRandomIV(cipherText: String, key: String): String?
}
