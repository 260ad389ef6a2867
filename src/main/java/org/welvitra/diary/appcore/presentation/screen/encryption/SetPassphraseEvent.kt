/*
 * Event carrying the new passphrase to set.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

data class SetPassphraseEvent(val passphrase: String): EncryptionEvent()
