/*
 * Contract for encrypting and decrypting strings with a random IV under a string key.
 */
package common

interface CryptLib {
    fun decryptCipherTextWithRandomIV(cipherText: String, key: String): String
    fun encryptPlainTextWithRandomIV(plainText: String, key: String): String
}
