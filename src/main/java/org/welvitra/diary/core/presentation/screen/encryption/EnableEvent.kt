/*
 * Encryption event carrying a passphrase, marked kotlinx Serializable so it can be encoded.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import kotlinx.serialization.Serializable

@Serializable
data class EnableEvent(val passphrase: String): EncryptionEvent()
