/*
 * Render-data state for the today-habits screen, holding both habit lists alongside fields
 * inherited from RDState.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIHabitRecord

data class RDTodayHabitsState(
        val today: List<RDUIHabitRecord>,
        val others: List<RDUIHabitRecord>
) : RDState()
