/*
 * Pairs a Progress with its entry count, an optional cover photo and its detail items, and passes
 * the entity and count to UIDetailItem.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Progress

data class UIProgress(
        override val entity: Progress,
        override val entriesCount: Int,
        val cover: UIPhoto?,
        val detailItems: List<DetailItem>
) : UIDetailItem<Progress>(entity, entriesCount)
