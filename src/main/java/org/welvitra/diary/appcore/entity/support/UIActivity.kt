/*
 * Pairs an Activity with its entries count and an optional cover photo, both filled in by
 * Activity.toUI in UIEntity.kt.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.Activity

data class UIActivity (
        override val entity: Activity,
        override val entriesCount: Int,
        val cover: UIPhoto?
) : UIDetailItem<Activity> (
        entity,
        entriesCount
)
