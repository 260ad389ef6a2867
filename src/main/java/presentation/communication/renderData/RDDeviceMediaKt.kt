/*
 * Converts a DeviceFileInfo into RDDeviceMedia, formatting its duration and widening its ratio to
 * Double.
 */
@file:JvmName("RDDeviceMediaKt")

package presentation.communication.renderData

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.platform.format
import serializable.toSerializable

/**
 * Null thumbnail, duration or ratio stay null, while deviceMediaJson is always filled.
 */
fun DeviceFileInfo.toRD() = RDDeviceMedia(
		id, thumbnail?.toRD(), isVideo, fileLength, duration?.format(), toSerializable().stringify(), ratio?.toDouble()
)
