/*
 * Declares the repository contract for Habit entities, with no members beyond the generic
 * Repository.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.habit.Habit

interface HabitRepository: Repository<Habit>
