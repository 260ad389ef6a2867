/*
 * Habit states for rendering: ongoing, paused or ended, each a singleton.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDHabitEntityState {
    object OnGoing : RDHabitEntityState()
    object Paused: RDHabitEntityState()
    object Ended: RDHabitEntityState()
}
