/*
 * Fills in HabitRecordRepository by passing through the given helper and binding HabitRecordModel
 * as its model, the same pattern FeelRepositoryImpl uses.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel

class HabitRecordRepositoryImpl(override val helper: RepositoryHelper<HabitRecord>): HabitRecordRepository {
    /**
     * The type argument is erased, so the cast checks only that HabitRecordModel is an
     * EntityModel.
     */
    override val model: EntityModel<HabitRecord> = HabitRecordModel as EntityModel<HabitRecord>
}
