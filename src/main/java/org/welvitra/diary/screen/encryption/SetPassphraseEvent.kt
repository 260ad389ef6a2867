/*
 * Event carrying the passphrase string to set for encryption.
 */
package org.welvitra.diary.screen.encryption

data class SetPassphraseEvent(val passphrase: String) : EncryptionEvent()
