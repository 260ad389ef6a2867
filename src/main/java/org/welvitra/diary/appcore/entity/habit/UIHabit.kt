/*
 * Pairs a habit with its count of successful sections and an optional percentage.
 */
package org.welvitra.diary.appcore.entity.habit

data class UIHabit(
       val habit: Habit,
       val successSectionsCount: Int,
       val percentage: Float?
)
