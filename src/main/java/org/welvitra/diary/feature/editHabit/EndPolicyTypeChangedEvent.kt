/*
 * Edit-habit event carrying the chosen HabitEndPolicy.Type and no other data.
 */
package org.welvitra.diary.feature.editHabit

import entity.support.habit.HabitEndPolicy

data class EndPolicyTypeChangedEvent(val type: HabitEndPolicy.Type) : EditHabitEvent()
