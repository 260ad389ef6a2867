/*
 * Encryption event that carries a passphrase string as its only data.
 */
package org.welvitra.diary.core.presentation.screen.encryption

data class CheckPassphraseEvent(val passphrase: String): EncryptionEvent()
