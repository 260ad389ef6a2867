/*
 * Declares the repository type for HabitRecord entities, with no members of its own.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.habit.HabitRecord

interface HabitRecordRepository: NewRepository<HabitRecord> {
}
