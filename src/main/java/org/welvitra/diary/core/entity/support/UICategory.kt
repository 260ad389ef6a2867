/*
 * Pairs a Category with the number of entries linked to it, for display.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.Category

data class UICategory(
        override val entity: Category,
        override val entriesCount: Int
) : UIDetailItem<Category>(entity, entriesCount)
