/*
 * Reads the stored timer state from preferences and returns TimerState.defaultValue() when nothing
 * is stored.
 */
package operation.timer

import entity.support.TimerState
import org.welvitra.diary.core.component.getTimerState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetTimerState(val repositories: Repositories) : Operation {

    suspend fun run(): TimerState {
        return repositories.preferences.getTimerState() ?: TimerState.defaultValue()

    }
}
