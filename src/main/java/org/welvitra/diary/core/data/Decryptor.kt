/*
 * Contract for turning stored text back into plain text, which may return null.
 */
package org.welvitra.diary.core.data

interface Decryptor {
    fun decrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String?
}
