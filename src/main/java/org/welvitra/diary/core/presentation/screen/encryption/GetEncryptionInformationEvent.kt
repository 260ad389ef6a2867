/*
 * Declares GetEncryptionInformationEvent as a single EncryptionEvent object with no payload.
 */
package org.welvitra.diary.core.presentation.screen.encryption

object GetEncryptionInformationEvent : EncryptionEvent()
