/*
 * Converts a DeviceMedia into RDDeviceMedia render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.component.DeviceMedia
import org.welvitra.diary.core.component.platform.format
import serializable.toSerializable

/**
 * Thumbnail, duration and ratio are converted only when non-null and otherwise stay null; the
 * whole item is also serialized through toSerializable().stringify().
 */
fun DeviceMedia.toRD() = RDDeviceMedia(
        id,
        thumbnail?.toRD(),
        isVideo,
        fileLength,
        duration?.format(),
        this.toSerializable().stringify(),
        ratio?.toDouble()
)
