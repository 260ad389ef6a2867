/*
 * Stores the serialized file reference and converts the resolved file and thumbnail, either
 * possibly null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.component.DevicePhoto

fun DevicePhoto.toRD(): RDDevicePhoto {
    return RDDevicePhoto(file.serialize(), file.getFile()?.toRD(), thumbnail?.toRD())
}
