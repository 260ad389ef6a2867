/*
 * Turns the result of an entity update into EventBus notifications and decides which entities need
 * their reminders rescheduled. notifyDatabaseChanged sends per-item notices first, then
 * refresh-only and per-model notices that leave out what was already covered, then follow-up
 * requests.
 */
package org.welvitra.diary.core.business.useCase

import entity.Embedding
import entity.Entity
import entity.ScheduledItem
import entity.Scheduler
import entity.support.embedding.entityOrNull
import operation.UpdateEntityResult
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.ScheduleNotificationsRequestEvent
import org.welvitra.diary.core.component.TimerStateChangedEvent
import org.welvitra.diary.core.component.UpdateLastUsedContextRequestEvent
import org.welvitra.diary.core.component.UpdatedSchedulerNextInstanceEvent

internal fun maybeNotifyEmbeddingParent(entity: Entity) {
    if (entity is Embedding) {
        // Nothing is sent if the parent does not resolve to an entity or has no id.
        entity.parent.entityOrNull?.id?.let { EventBus.notifyEmbeddingsChangedForParent(it) }
    }
}

fun UpdateEntityResult.notifyDatabaseChanged() {
    updatedItems.forEach {
        EventBus.notifyItemChanged(it)
    }

    // Items already notified one by one are left out; for example, refresh-only {a, b} with
    // updated {a} sends only {b}.
    EventBus.notifyItemsChangedRefreshOnly(refreshOnlyItems.minus(updatedItems.toSet()))

    val updatedModels = updatedItems.map { it.model }.toSet()
    // Models that already had an updated item notified get no separate database-changed notice.
    updatedDatabase.minus(updatedModels).forEach {
        EventBus.notifyDatabaseChanged(it)
    }


    // Each follow-up event fires only when the result holds something to act on.
    if (lastUsed.isNotEmpty()) EventBus.fire(UpdateLastUsedContextRequestEvent(lastUsed))
    newTimerState?.let { EventBus.fire(TimerStateChangedEvent(it)) }
    if (needNotificationRescheduling) {
        EventBus.fire(ScheduleNotificationsRequestEvent)
    }
    updatedSchedulerNextInstance?.let {
        EventBus.fire(UpdatedSchedulerNextInstanceEvent(it))
    }
}

internal val Entity.needRescheduleReminders: Boolean
    get() {
        // A calendar session counts only when it has reminder times; other entity types never do.
        return when (this) {
            is Scheduler.Reminder -> true
            is ScheduledItem.Planner.Reminder -> true
            is ScheduledItem.Planner.CalendarSession -> reminderTimes.isNotEmpty()
            else -> false
        }
    }
