/*
 * List of recent media, tagged as either cached or newly loaded.
 */
package org.welvitra.diary.core.component

sealed class RecentPhotosResult(
    val media: List<DeviceFileInfo>
) {
    class Cached(media: List<DeviceFileInfo>): RecentPhotosResult(media)
    class New(media: List<DeviceFileInfo>): RecentPhotosResult(media)
}
