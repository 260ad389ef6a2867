/*
 * Pairs a Habit with progress counts, a goal and a color. The percentage is nullable, so callers
 * must handle its absence.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.appcore.entity.habit.Habit

data class UIHabit(
        override val entity: Habit,
        val successSectionsCount: Int,
        val percentage: Float?,
        val continuousSuccessCount: Int,
        val slotsGoal: Int,
        val color: Color
) : UIEntity<Habit>(entity)
