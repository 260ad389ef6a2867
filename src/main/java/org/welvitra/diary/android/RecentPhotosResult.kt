/*
 * Tells subscribers whether a photo list came from the cache or a fresh query.
 */
package org.welvitra.diary.android

sealed class RecentPhotosResult(val photos: ArrayList<out DevicePhoto>) {
    class Cached(photos: ArrayList<DevicePhoto.File>): RecentPhotosResult(photos)
    class New(photos: ArrayList<DevicePhoto.File>): RecentPhotosResult(photos)
}
