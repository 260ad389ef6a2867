/*
 * Singleton model for ScheduledItem entities, overriding schema with 11.
 */
package org.welvitra.diary.appcore.entity.support

import entity.ScheduledItem

data object ScheduledItemModel : EntityModel<ScheduledItem>() {
    override val schema: Int = 11
}
