/*
 * Declares the Habit repository contract, adding nothing beyond NewRepository<Habit>.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.habit.Habit

interface HabitRepository: NewRepository<Habit> {

}
