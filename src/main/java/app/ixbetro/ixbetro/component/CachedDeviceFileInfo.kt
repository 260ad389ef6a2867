/*
 * Holds a serializable snapshot of a device file's fields. It writes itself to a JSON string
 * through the shared JSON helper. It converts back into a DeviceFileInfo by mapping each
 * serializable field to its runtime type.
 */
package app.ixbetro.ixbetro.component

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import serializable.DateTimeSerializable
import serializable.DateTimeSpanSerializable
import serializable.FileProviderSerializable
import serializable.FileSerializable

import utils.tryOrNull

@Serializable
data class CachedDeviceFileInfo(
        val id: String,
        val fileProvider: FileProviderSerializable,
        val dateAdded: DateTimeSerializable?,
        val thumbnail: FileSerializable?,
        val duration: DateTimeSpanSerializable?,
        val extension: String?
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this@CachedDeviceFileInfo)
    }
    /**
     * The provider and the thumbnail must both convert to non-null values. A failed conversion or
     * a null thumbnail makes `!!` throw inside tryOrNull, and tryOrNull's result is what gets
     * returned.
     */
    fun toDeviceFileInfo(): DeviceFileInfo? {
        return tryOrNull {
            DeviceFileInfo(
                    id = id,
                    fileProvider = fileProvider.toFileProvider()!!,
                    thumbnail = thumbnail?.toFile()!!,
                    extension = extension,
                    dateAdded = dateAdded?.toDateTime(),
                    duration = duration?.toDateTimeSpan()?.timeSpan
            )
        }
    }
}
