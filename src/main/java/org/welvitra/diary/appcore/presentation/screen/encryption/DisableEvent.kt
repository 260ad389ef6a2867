/*
 * Stateless encryption event that the composer maps to the Disable use case.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

object DisableEvent: EncryptionEvent()
