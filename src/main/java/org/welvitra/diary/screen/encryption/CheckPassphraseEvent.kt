/*
 * Encryption event that carries the passphrase string to be checked.
 */
package org.welvitra.diary.screen.encryption

data class CheckPassphraseEvent(val passphrase: String): EncryptionEvent()
