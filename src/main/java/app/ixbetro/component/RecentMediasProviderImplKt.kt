package app.ixbetro.component

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.extensionFunction.toDateTimeSpan

import serializable.toSerializable

/**
 * The cache line form of a recent media; CachedDeviceFileInfo.toDeviceFileInfo reads it back.
 */
fun DeviceFileInfo.toCachedDeviceFileInfo() = CachedDeviceFileInfo(
        id = id,
        fileProvider = fileProvider.toSerializable(),
        dateAdded = dateAdded?.toSerializable(),
        thumbnail = thumbnail?.toSerializable(),
        duration = duration?.toDateTimeSpan()?.toSerializable(),
        extension = extension
)

/**
 * Keeps the media's own cache file and its thumbnail. The names must match those built in
 * RecentMediasProviderImpl.getCachedThumbnail.
 */
fun getCacheFileNamesIfPhoto(media: DeviceFileInfo): List<String> {
    return listOf(
            media.id,
            "cached_image_picker" + media.id.removePrefix("image_picker")
    )
}
