/*
 * Keeps a DeviceFileInfo in serializable form so it can be stored as a JSON string and rebuilt
 * later. stringify encodes the instance with its generated serializer, and toDeviceFileInfo
 * converts each serializable field back to its core type.
 */
package app.ixbetro.component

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
    fun stringify(): String = JSON.stringify(serializer(), this)
    /**
     * A missing file provider or thumbnail makes the !! assertions throw inside tryOrNull. Only
     * the timeSpan of the duration is passed on, and extension comes before dateAdded in the
     * constructor call.
     */
    fun toDeviceFileInfo(): DeviceFileInfo? = tryOrNull { DeviceFileInfo(
            id,
            fileProvider.toFileProvider()!!,
            thumbnail?.toFile()!!,
            extension,
            dateAdded?.toDateTime(),
            duration?.toDateTimeSpan()?.timeSpan
    ) }
}
