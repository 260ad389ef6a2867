/*
 * Singleton event asking the encryption screen to load account encryption information.
 */
package org.welvitra.diary.screen.encryption

object GetEncryptionInformationEvent: EncryptionEvent()
