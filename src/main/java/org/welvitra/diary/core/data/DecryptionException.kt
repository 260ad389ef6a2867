/*
 * A Throwable carrying a message for refused or failed decryption.
 */
package org.welvitra.diary.core.data

class DecryptionException(override val message: String): Throwable(message)
