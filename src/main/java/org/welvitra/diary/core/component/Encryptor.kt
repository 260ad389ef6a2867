/*
 * Contract for turning text into its stored form, checked against an encryption flag.
 */
package org.welvitra.diary.core.component

interface Encryptor {
    fun encrypt(text: String, encryptionFlag: Boolean, debugFlag: Any?): String
}
