/*
 * Single-photo holder: addPhotos sets photo only while it is null, from zero or one item.
 */
package org.welvitra.diary.appcore.entity

interface PhotoContainer: HasPhoto {

    var photo: String?

    override fun addPhotos(photos: List<String>) {
        if (photo != null) throw IllegalArgumentException("addPhotos PhotoContainer already has photo")
        if (photos.size > 1) throw IllegalArgumentException("addPhotos more than 1 photos")
        // An empty list changes nothing.
        photos.firstOrNull()?.also {
            photo = it
        }
    }
}
