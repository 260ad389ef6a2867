/*
 * Builds the serializable form of a DeviceFileInfo, converting each nested value through its own
 * toSerializable and keeping absent optional values null.
 */
package serializable

import org.welvitra.diary.core.component.DeviceFileInfo

fun DeviceFileInfo.toSerializable(): DeviceFileInfoSerializable {
    return DeviceFileInfoSerializable(
            id, fileProvider.toSerializable(), thumbnail?.toSerializable(), extension, dateAdded?.toSerializable(),
            duration?.toSerializable(), fileLength, size?.toSerializable(), title,
            thumbnailSize?.toSerializable()
    )
}
