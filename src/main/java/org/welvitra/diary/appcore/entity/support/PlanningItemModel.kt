/*
 * Declares the entity model for PlanningItem, whose schema property is 2.
 */
package org.welvitra.diary.appcore.entity.support

import entity.PlanningItem

object PlanningItemModel: EntityModel<PlanningItem>() {
    override val schema: Int
        get() = 2
}
