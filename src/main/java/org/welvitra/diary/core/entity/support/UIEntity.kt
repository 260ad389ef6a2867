package org.welvitra.diary.core.entity.support

import org.welvitra.diary.core.entity.Entity

abstract class UIEntity<T: Entity>(
        open val entity: T
) {
    /**
     * Read from entity on each access, so it never goes stale.
     */
    val entityId: String
        get() = entity.id

    val title: String
        get() = entity.title
}
