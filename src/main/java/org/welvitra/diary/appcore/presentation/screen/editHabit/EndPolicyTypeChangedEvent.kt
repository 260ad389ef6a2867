/*
 * Event carrying the newly chosen end policy type, taken from the HabitEndPolicy.Type values.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import entity.support.habit.HabitEndPolicy
import org.welvitra.diary.appcore.entity.habit.HabitSchedule

data class EndPolicyTypeChangedEvent(val type: HabitEndPolicy.Type) : EditHabitEvent()
