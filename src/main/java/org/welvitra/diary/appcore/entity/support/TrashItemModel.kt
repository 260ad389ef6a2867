package org.welvitra.diary.appcore.entity.support

import entity.TrashItem

/**
 * Passes localOnly = true to EntityModel; the schema getter returns 1.
 */
data object TrashItemModel: EntityModel<TrashItem>(localOnly = true) {
    override val schema: Int
        get() = 1
}
