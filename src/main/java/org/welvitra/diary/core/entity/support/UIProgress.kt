/*
 * Bundles a progress with its entry count, optional cover photo and detail items through the
 * UIDetailItem base.
 */
package org.welvitra.diary.core.entity.support

import entity.support.UIItem
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.entity.DetailItem

data class UIProgress(
        override val entity: Progress,
        override val entriesCount: Int,
        val cover: UIPhoto?,
        val detailItems: List<UIItem<DetailItem>>
): UIDetailItem<Progress>(entity, entriesCount){
    /**
     * Null if the swatches or their color is absent.
     */
    val color: Color? get() = entity.swatches?.color
}
