/*
 * Singleton event that requests the current encryption account information.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

object GetEncryptionInformationEvent: EncryptionEvent()
