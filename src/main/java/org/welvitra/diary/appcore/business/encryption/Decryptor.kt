/*
 * Turns stored text back into plain text; each implementation chooses the scheme.
 */
package org.welvitra.diary.appcore.business.encryption

interface Decryptor {
    fun decrypt(text: String): String
}
