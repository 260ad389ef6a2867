/*
 * Event carrying the Device that the encryption screen should remove.
 */
package org.welvitra.diary.screen.encryption

import org.welvitra.diary.appcore.data.userInfo.Device

data class RemoveDeviceEvent(val device: Device): EncryptionEvent()
