package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.ScheduledItem
import entity.Scheduler
import entity.support.ScheduledItemIdentifier
import kotlinx.coroutines.flow.Flow
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.SaveScheduler
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getScheduler
import serializable.toSerializable

class ScheduledItemUseCase {

    class Reorder(val items: List<ScheduledItemIdentifier>, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Identifiers that resolve to no item are dropped silently, so the reorder still runs
            // for the rest.
            val scheduledItems = items.mapNotNull { GetScheduledItemFromIdentifier(it, repositories).run() }
            updateSchedulerItemInfoOrders(scheduledItems)

            Success
        }

        // Copies each planner's order into the item info of its scheduler
        internal suspend fun updateSchedulerItemInfoOrders(items: List<ScheduledItem>) {
            items.filter {
                it is ScheduledItem.Planner && it.scheduler != null
            }
                    .map {
                        // The cast and the non-null assertion cannot fail, because the filter
                        // above kept only planners with a scheduler.
                        Pair(it as ScheduledItem.Planner, it.scheduler!!)
                    }
                    .forEach {
                        val scheduler = repositories.getScheduler(it.second)
                        // Only calendar-session, reminder and pinned-item schedulers take the
                        // order; any other scheduler kind is skipped without saving.
                        if (scheduler is Scheduler.CalendarSession || scheduler is Scheduler.Reminder || scheduler is Scheduler.PinnedItem) {
                            notifyDatabaseChanged(SaveScheduler(update(scheduler, repositories) {
                                // The item info is copied through its serializable form only to
                                // replace the order, so every other field keeps its value.
                                itemInfo = itemInfo.toSerializable().copy(order = it.first.order).toScheduledItemInfo()
                            }, repositories = repositories).run())
                        }
                    }
        }

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult


    }

    class RefreshScheduledItemSubtasks(val session: ScheduledItemIdentifier, val repositories: Repositories) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // A missing item ends the flow here, before any refresh, and Success is never reached.
            val item = GetScheduledItemFromIdentifier(session, repositories).run() ?: return@useCaseFlow null
            notifyDatabaseChanged(operation.subtask.RefreshScheduledItemSubtasks(item, repositories).run())
            Success
        }

        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }
}
