package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.Tag

/**
 * A tag with the count of entries it is on, as UICategory is for a category (Tag.toUI builds it).
 */
data class UITag(
        override val entity: Tag,
        override val entriesCount: Int
) : UIDetailItem<Tag>(entity, entriesCount)
