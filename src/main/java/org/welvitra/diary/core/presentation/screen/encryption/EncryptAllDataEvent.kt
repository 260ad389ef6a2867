/*
 * Encryption event with no payload, declared as a single shared object.
 */
package org.welvitra.diary.core.presentation.screen.encryption

object EncryptAllDataEvent: EncryptionEvent()
