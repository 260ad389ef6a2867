/*
 * Carries the passphrase the user entered as an encryption-screen event.
 */
package org.welvitra.diary.core.presentation.screen.encryption

data class SetPassphraseEvent(
        val passphrase: String
): EncryptionEvent()
