/*
 * Multi-photo holder; addPhotos appends to photos, whose list must support adding.
 */
package org.welvitra.diary.appcore.entity

interface PhotosContainer: HasPhoto {

    var photos: List<String>

    override fun addPhotos(photos: List<String>) {
        (this.photos as MutableList<String>).addAll(photos)
    }
}
