package org.welvitra.diary.appcore.entity.support

import entity.TrashItem

/**
 * Passes uiSchema = true to EntityModel; the schema getter returns 1.
 */
data object TrashItemModel: EntityModel<TrashItem>(uiSchema = true) {
    override val schema: Int
        get() = 1
}
