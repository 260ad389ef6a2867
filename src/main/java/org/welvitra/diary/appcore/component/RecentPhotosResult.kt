/*
 * Tags a photo list as Cached or New; because the class is sealed, a when over the two subclasses
 * can be exhaustive.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.data.photo.PhotoInfo

sealed class RecentPhotosResult(val photos: ArrayList<out PhotoInfo>) {
    class Cached(photos: ArrayList<PhotoInfo>) : RecentPhotosResult(photos)
    class New(photos: ArrayList<PhotoInfo>) : RecentPhotosResult(photos)
}
