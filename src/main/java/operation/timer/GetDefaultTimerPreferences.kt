/*
 * Returns the timer preferences saved in the cross-device preferences, or
 * TimerPreferences.defaultValue() when none have been saved.
 */
package operation.timer

import entity.support.TimerPreferences
import operation.aiding.GetCrossDevicesPreferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDefaultTimerPreferences(val repositories: Repositories) : Operation{
    suspend fun run(): TimerPreferences {
        val preferences = GetCrossDevicesPreferences(repositories).run()
        return preferences.timerPreferences ?: TimerPreferences.defaultValue()
    }
}
