/*
 * Serializable app event carrying a list of serializable device file descriptions; nothing here
 * stops the list being empty.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.DeviceFileInfoSerializable

@Serializable
data class DroppedMediaFilesEvent (
    val mediaFiles: List<DeviceFileInfoSerializable>
): AppEvent()
