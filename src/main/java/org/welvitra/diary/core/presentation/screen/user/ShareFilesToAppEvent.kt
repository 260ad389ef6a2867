/*
 * UserEvent carrying a list of device file entries; kotlinx.serialization can encode and decode
 * it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DeviceFileInfoSerializable

@Serializable
data class ShareFilesToAppEvent(
    val files: List<DeviceFileInfoSerializable>
) : UserEvent()
