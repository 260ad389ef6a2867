/*
 * Pairs a Category with the number of entries linked to it, so it can be shown as a UIDetailItem.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.Category

data class UICategory (
        override val entity: Category,
        override val entriesCount: Int
) : UIDetailItem <Category> (
        entity,
        entriesCount
)
