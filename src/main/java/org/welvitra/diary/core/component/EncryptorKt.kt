/*
 * Helpers that return null or empty text unchanged without encrypting, so the flag is not checked
 * for those values.
 */
@file:JvmName("EncryptorKt")

package org.welvitra.diary.core.component

fun Encryptor.encryptIfNotNull(text: String?, encryptionFlag: Boolean, debugFlag: Any?): String? {
    if (text == null) return text
    else return encrypt(text, encryptionFlag, debugFlag)
}

fun Encryptor.encryptIfNotEmpty(text: String, encryptionFlag: Boolean, debugFlag: Any?): String {
    if (text.isEmpty()) return text
    else return encrypt(text, encryptionFlag, debugFlag)
}
