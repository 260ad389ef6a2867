/*
 * Stateless encryption event; as an object, one shared instance is used wherever it is fired.
 */
package org.welvitra.diary.screen.encryption

object DecryptAllAndClearAllEncryptionSettingsEvent: EncryptionEvent()
