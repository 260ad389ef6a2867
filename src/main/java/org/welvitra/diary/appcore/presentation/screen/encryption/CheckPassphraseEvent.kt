/*
 * Encryption event whose passphrase the composer hands to the CheckPassphrase use case.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

data class CheckPassphraseEvent(val passphrase: String): EncryptionEvent()
