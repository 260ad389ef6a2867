/*
 * Bundles an entry with its photos and a photo count, which is passed in rather than taken from
 * the list's size.
 */
package org.welvitra.diary.appcore.entity.support.entry

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.lazyFast

data class UIEntry(val entry: Entry,
                   val photos: List<UIPhoto>,
                   val photosCount: Int) {

    /**
     * Null when the photos list is empty.
     */
    val firstPhoto: UIPhoto? by lazyFast {
        photos.firstOrNull()
    }

}
