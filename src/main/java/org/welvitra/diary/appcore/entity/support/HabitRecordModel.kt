/*
 * Declares HabitRecordModel as an entity model with schema value 2.
 */
package org.welvitra.diary.appcore.entity.support

import entity.HabitRecord

data object HabitRecordModel : EntityModel<HabitRecord>() {
    override val schema: Int = 2
}
