/*
 * Implements HabitRecordRepository by taking its helper from the constructor and fixing its entity
 * model to HabitRecordModel.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel

class HabitRecordRepositoryImpl(
    override val helper: RepositoryHelper<HabitRecord>
): HabitRecordRepository {

    /**
     * HabitRecordModel is cast to EntityModel<HabitRecord>, the type this overridden model
     * property declares.
     */
    override val model: EntityModel<HabitRecord> = HabitRecordModel as EntityModel<HabitRecord>

}
