/*
 * Persists a timer state by writing it to the preferences held in Repositories through
 * setTimerState; it returns nothing and schedules no notification.
 */
package operation.timer

import entity.support.TimerState

import org.welvitra.diary.core.component.setTimerState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveTimerState(val timerState: TimerState,
                     val repositories: Repositories
): Operation {
    suspend fun run() {
        val preferences = repositories.preferences
        preferences.setTimerState(timerState)
    }

}
