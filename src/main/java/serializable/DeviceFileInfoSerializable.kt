/*
 * Holds a device file's metadata in a kotlinx-serializable form and either converts it into the
 * domain DeviceFileInfo or encodes it as a JSON string.
 */
package serializable

import entity.support.Size
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.JSON

/**
 * Fields without defaults, including the nullable extension, must be present when decoding; the
 * others fall back to null.
 */
@Serializable
data class DeviceFileInfoSerializable (
  val id: String,
  val fileProvider: FileProviderSerializable,
  val thumbnail: FileSerializable? = null,
  val extension: String?,
  val dateAdded: DateTimeSerializable? = null,
  val duration: TimeSpanSerializable? = null,
  val fileLength: Long? = null,
  val size: SizeSerializable? = null,
  val title: String? = null,
  val thumbnailSize: SizeSerializable? = null
) {
  fun toDeviceFileInfo(): DeviceFileInfo {
    val provider = fileProvider.toFileProvider()
    val file = thumbnail?.toFile()
    val time = dateAdded?.toDateTime()
    val span = duration?.toTimeSpan()
    val fileSize: Size? = size?.toSize()
    val thumbSize: Size? = thumbnailSize?.toSize()
    // The arguments are positional, so their order must follow the DeviceFileInfo constructor;
    // title comes after both sizes here.
    return DeviceFileInfo(
      id,
      provider,
      file,
      extension,
      time,
      span,
      fileLength,
      fileSize,
      thumbSize,
      title
    )
  }
  fun stringify() = org.welvitra.diary.core.component.stringify(JSON, serializer(), this)
}
