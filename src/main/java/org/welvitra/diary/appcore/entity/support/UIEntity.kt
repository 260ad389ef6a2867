package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.Entity

/**
 * Sealed, so every subclass must sit in this package and module, which makes when over subclasses
 * exhaustive.
 */
sealed class UIEntity<T: Entity> (
        open val entity: T
) {
    /**
     * Read from entity on each access and never stored, so it is not part of any subclass's
     * equality.
     */
    val title: String
        get() = entity.title
}
