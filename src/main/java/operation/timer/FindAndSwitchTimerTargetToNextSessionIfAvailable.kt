/*
 * Moves the timer on to another session in the same block of today's day plan. It reads the stored
 * timer state, resolves its target to a scheduled item, finds the block of today's plan that holds
 * that item, and picks another session in that block that is due today. SwitchTimerTarget then
 * makes the switch, given a null state. A null result means one of these links was missing and
 * nothing was changed.
 */
package operation.timer

import entity.isOnDueForDate
import entity.support.ui.allBlockPlans
import operation.UpdateEntityResult
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.GetDayPlan
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.operation.Operation

class FindAndSwitchTimerTargetToNextSessionIfAvailable (
        val notificationScheduler: NotificationScheduler,
        val notificationHelper: NotificationHelper,
        val repositories: Repositories
) : Operation {
    suspend fun run(): UpdateEntityResult? {
        val timerState = GetTimerState(repositories).run()
        val session = timerState.target ?: return null
        val scheduledItem = GetScheduledItemFromIdentifier(session, repositories).run() ?: return null
        // An item with no date is left alone, even though the later search looks only at today.
        if (scheduledItem.date == null) return null
        val dayPlan = GetDayPlan(repositories).runForDate(DateTimeDate.today())
        // Block of today's plan that holds the current target
        val sessionInDayPlan = dayPlan.calendar.allBlockPlans.find { it.sessions.contains { it.id == scheduledItem.id } }
                ?: return null
        // find keeps the block's own order. With sessions A (the current one), B (not due) and C
        // (due), C is chosen.
        val nextSession = sessionInDayPlan.sessions.find {
            it.entity.isOnDueForDate(DateTimeDate.today()) && it.id != scheduledItem.id
        } ?: return null
        return SwitchTimerTarget(null, nextSession.identifier, notificationScheduler, notificationHelper, repositories).run()
    }
}
