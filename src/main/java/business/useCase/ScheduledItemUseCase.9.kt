package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.left
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Entity
import entity.TimeOfDay
import entity.entityData.ScheduledItemData
import entity.entityData.TrackingRecordData
import entity.support.EntityData
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.toItem
import entity.support.calendarPin.AutoSchedulingState
import entity.support.ui.UIEntity
import entity.support.ui.toUI
import kotlinx.coroutines.flow.Flow
import operation.scheduledItem.MarkScheduledItemAsDeactivated
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import utils.toSchedulingDate
import value.ScheduledItemInfo
import value.SchedulingSpan

class ScheduledItemUseCase {

    class MarkScheduledItemAsDoneUpToDate(val identifier: ScheduledItemIdentifier, val date: DateTimeDate?, val repositories: Repositories, val notificationScheduler: NotificationScheduler, val notificationHelper: NotificationHelper) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // Delegates to the operation of the same name, not to this use case
                val result = operation.scheduledItem.MarkScheduledItemAsDoneUpToDate(identifier, date, repositories, notificationScheduler, notificationHelper).run() ?: return@useCaseFlow null

                // Announces the saved changes so observers of the database refresh.
                notifyDatabaseChanged(result.updateDatabaseResult)

                return@useCaseFlow Success
            }
        }
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    class MarkAsDismissedForNewlyCreatedEntity(
            entityData: EntityData<*>,
            val scheduledDateItem: ScheduledItemIdentifier?,
            val repositories: Repositories,
            val preferences: Preferences): UseCase() {
        /**
         * Unchecked cast so the TrackingRecordData check and the Entity-typed APIs accept the
         * star-projected data.
         */
        val entityData = entityData as EntityData<Entity>
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // An explicit scheduledDateItem wins. Otherwise only a new TrackingRecordData can
                // resolve an item, and any other entity ends with null instead of Success.
                val identifier = when {
                    scheduledDateItem != null -> scheduledDateItem
                    entityData is TrackingRecordData -> run {
                        // Only the tracker's first scheduler in the active single-timeframe state
                        // counts. With none, nothing is dismissed.
                        val scheduler = repositories.schedulers.query(QuerySpec.schedulerOfParent(entityData.tracker.toItem(TrackerModel))).firstOrNull { it.state is AutoSchedulingState.SingleTimeframe.Active } ?: return@useCaseFlow null
                        // Only items of that scheduler dated today qualify, and the first match is
                        // taken.
                        repositories.scheduledItems.query(QuerySpec.scheduledItemsOfScheduler(scheduler.id, dateRange = DateRange.today())).firstOrNull()?.identifier ?: return@useCaseFlow null
                    }
                    else -> return@useCaseFlow null
                }

                // Dismissing is done by deactivating the scheduled item. A null result from the
                // operation means nothing was saved, so no change is announced.
                val result = MarkScheduledItemAsDeactivated(identifier, repositories).run() ?: return@useCaseFlow null
                notifyDatabaseChanged(result)
                return@useCaseFlow Success
            }
        }
        class Error(error: Throwable) : ErrorResult(error)
        object Success : SuccessResult
    }

    class PinEntity(item: Item<*>, val date: DateTimeDate, val timeOfDay: TimeOfDay, val span: SchedulingSpan, val order: Double?, val repositories: Repositories): UseCase() {
        val item = item as Item<Entity>
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                val scheduledItemInfo = ScheduledItemInfo.Planner.PinnedItem(
                        span = span,
                        parentItem = item,
                        order = 0.0,
                        timeOfDay = timeOfDay
                )
                val scheduledItem = ScheduledItemData.pinnedItem(
                        item = scheduledItemInfo.left(),
                        parent = null,
                        date = date,
                        scheduledDate = date.toSchedulingDate(),
                        plannerOrder = 0.0,
                        isDeactivated = null
                ).toEntity(null, repositories)
                val result = SaveScheduledItem(scheduledItem, repositories).run()
                notifyDatabaseChanged(result)
                // The item is read back after saving, so its UI form is null if it no longer
                // exists.
                Success(repositories.getItem(item)?.toUI(repositories = repositories), date)
            }
        }
        class Error(error: Throwable): ErrorResult(error)
        class Success(val item: UIEntity<*>?, val date: DateTimeDate): SuccessResult
    }
}
