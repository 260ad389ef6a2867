/*
 * Serializable snapshot of a device media item, kept so that the item can be cached as JSON text
 * and later rebuilt. stringify writes it with the shared JSON settings, and toDeviceMedia turns
 * the stored wrapper types back into a DeviceMedia.
 */
package app.ixbetro.ixbetro.component

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DeviceMedia
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.DateTimeSerializable
import serializable.DateTimeSpanSerializable
import serializable.FileProviderSerializable
import serializable.FileSerializable
import utils.tryOrNull

@Serializable
data class CachedDeviceMedia(
    val id: String,
    val fileProvider: FileProviderSerializable,
    val dateAdded: DateTimeSerializable?,
    val thumbnail: FileSerializable?,
    val duration: DateTimeSpanSerializable?,
    val extension: String
) {

    /**
     * Encodes with the shared JSON instance and this class's generated serializer.
     */
    fun stringify(): String {
        return stringify(JSON, serializer(), this)
    }

    fun toDeviceMedia(): DeviceMedia? {
        // Any !! below that throws does so inside tryOrNull, so an entry with no thumbnail, or one
        // whose provider cannot be converted, yields no DeviceMedia.
        return tryOrNull {
            DeviceMedia(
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
