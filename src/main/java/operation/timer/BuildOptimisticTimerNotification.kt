/*
 * Builds, without saving or scheduling anything, the notification a timer state would lead to. An
 * executing timer gives a session-done notification and a break gives a break-over notification,
 * each only when its timing data is known. Paused and idle states give null.
 */
package operation.timer

import component.factory.LocalNotificationFactory

import entity.LocalNotification
import entity.entityData.LocalNotificationData
import entity.support.TimerState
import entity.support.remainingExecutionTime

import org.welvitra.diary.core.extensionFunction.dateTimeNow

fun buildOptimisticTimerNotification(state: TimerState): LocalNotification? {
        // The when has no else branch, so these four branches must cover every TimerState subtype
        // for this to compile.
        return when (state) {
            is TimerState.Active.Execute.Executing -> {
                val remainingTime = state.remainingExecutionTime
                // A null remaining time yields no notification instead of a guessed time.
                if (remainingTime != null) {
                    // The fire time is relative to the current clock: with 10 minutes of execution
                    // remaining, the notification is dated ten minutes from now.
                    LocalNotificationFactory.fromData(
                            LocalNotificationData.timerSessionDone(
                                    target = state.target,
                                    executionLength = state.executionDesignatedLength!!,
                                    dateTime = dateTimeNow() + remainingTime
                            ),
                            null,
                            false
                    )
                } else null
            }
            is TimerState.Active.Execute.Paused -> {
                null
            }
            is TimerState.Active.Break -> {
                // Both checks are needed because target and breakDesignatedLength feed the
                // notification data and its fire time.
                if (state.target != null && state.breakDesignatedLength != null) {
                    // Unlike the executing case, the fire time comes only from stored fields: a
                    // break started at 14:00 with a 5-minute length gives 14:05, whenever this is
                    // called.
                    LocalNotificationFactory.fromData(
                            LocalNotificationData.timerBreakOver(
                                    target = state.target,
                                    breakLength = state.breakDesignatedLength,
                                    dateTime = state.breakStartTime + state.breakDesignatedLength
                            ),
                            null,
                            false
                    )
                } else null
            }
            is TimerState.Idle -> {
                null
            }
        }
}
