/*
 * Base wrapper for detail items that adds an entry count and reads the favorite flag straight from
 * the wrapped entity.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.core.entity.DetailItem

abstract class UIDetailItem<D : DetailItem>(
        override val entity: D,
        open val entriesCount: Int
) : UIEntity<D>(entity) {
    val favorite: Boolean
        get() = entity.favorite

    /**
     * Only UIProgress, UIActivity and UIPerson yield a picture here; every other subclass gets
     * null, so a new subclass with a picture needs its own branch.
     */
    val photo: UIPhoto?
    get() {
        return when (this) {
            is UIProgress -> cover
            is UIActivity -> cover
            is UIPerson -> avatar
            else -> null
        }
    }
}
