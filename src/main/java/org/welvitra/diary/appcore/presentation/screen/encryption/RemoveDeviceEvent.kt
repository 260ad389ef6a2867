/*
 * Event carrying the id of the device to remove.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

data class RemoveDeviceEvent(val deviceId: String): EncryptionEvent()
