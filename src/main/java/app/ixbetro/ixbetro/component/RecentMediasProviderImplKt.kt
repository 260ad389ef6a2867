/*
 * Converts media to its serializable cache form, keeping nulls, and names the files that cleanup
 * must keep.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.DeviceMedia
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan

import serializable.toSerializable

fun DeviceMedia.toCachedDeviceMedia() = CachedDeviceMedia(
        id = id,
        fileProvider = fileProvider.toSerializable(),
        dateAdded = dateAdded?.toSerializable(),
        thumbnail = thumbnail?.toSerializable(),
        duration = duration?.toDateTimeSpan()?.toSerializable(),
        extension = extension
)

fun getCacheFileNamesIfPhoto(media: DeviceMedia): List<String> {
    // Returns both names for any media regardless of type, for example image_picker42.jpg and
    // cached_image_picker42.jpg.
    return listOf(
            media.id,
            "cached_image_picker" + media.id.removePrefix("image_picker")
    )
}
