/*
 * Declares the repository contract for HabitRecord entities, adding nothing beyond the generic
 * Repository.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.habit.HabitRecord

interface HabitRecordRepository: Repository<HabitRecord>
