/*
 * Turns plain text into the form written to storage; each implementation chooses the scheme.
 */
package org.welvitra.diary.appcore.business.encryption

interface Encryptor {
    fun encrypt(text: String): String
}
