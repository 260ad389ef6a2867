/*
 * Wraps an Activity with its entry count and optional cover photo for display, and exposes the
 * swatch color derived from it.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.entity.support.Color

data class UIActivity(
        override val entity: Activity,
        override val entriesCount: Int,
        val cover: UIPhoto?
) : UIDetailItem<Activity>(entity, entriesCount){
    val color: Color?
        get() = entity.swatches?.color
}
