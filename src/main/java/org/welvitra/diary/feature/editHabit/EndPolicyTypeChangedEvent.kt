package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

/**
 * Carries only the chosen end policy type, not its end date or count.
 */
data class EndPolicyTypeChangedEvent(val type: HabitSchedule.EndPolicy.Type) : EditHabitEvent()
