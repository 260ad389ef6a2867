/*
 * Moves the timer into execution through EditAndSaveAndScheduleNotificationForTimerState. Its edit
 * lambda receives the current state and returns an UpdateEntityResult carrying the new state. The
 * target comes from the argument, falling back to the state's own target. Preferences come from
 * the custom argument, or from a break's own lengths, or from the calendar-session defaults with a
 * fallback to the global defaults. Idle and Break states are started with these values, while
 * Executing and Paused states are returned unchanged.
 */
package operation.timer

import entity.support.ScheduledItemIdentifier
import entity.support.TimerPreferences
import entity.support.TimerState
import entity.support.start

import operation.UpdateEntityResult

import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class StartTimerSession(
    val state: TimerState?,
    val target: ScheduledItemIdentifier?,
    val customPreferences: TimerPreferences?,
    val notificationScheduler: NotificationScheduler,
    val notificationHelper: NotificationHelper,
    val repositories: Repositories
) : Operation {
    suspend fun run(): UpdateEntityResult {
        // When neither the argument nor the state supplies a target, the lambda returns an empty
        // UpdateEntityResult with no new timer state.
        return EditAndSaveAndScheduleNotificationForTimerState(
            state = state,
            notificationScheduler = notificationScheduler,
            notificationHelper = notificationHelper,
            repositories = repositories,
            edit = {
                val target = target ?: it.target ?: return@EditAndSaveAndScheduleNotificationForTimerState UpdateEntityResult()
                val preferences = customPreferences ?: if (it is TimerState.Active.Break) {
                    // Starting from a break keeps that break's execution and break lengths unless
                    // custom preferences were passed.
                    TimerPreferences(it.executionDesignatedLength, it.breakDesignatedLength)
                } else {
                    // The session default is used when it is non-null, otherwise the global
                    // default. These lookups run for every state except Break, including the
                    // execute states, which do not use them.
                    GetDefaultTimerPreferencesOfCalendarSession(target, repositories).run() ?:
                    GetDefaultTimerPreferences(repositories).run()
                }
                val execute = when(it) {
                    is TimerState.Active.Execute.Executing -> it
                    is TimerState.Active.Execute.Paused -> it
                    is TimerState.Active.Break -> it.start(target, preferences)
                    is TimerState.Idle -> it.start(target, preferences)
                }

                UpdateEntityResult(newTimerState = execute)
            }
        ).run()
    }
}
