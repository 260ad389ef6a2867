package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.factory.ScheduledItemFactory
import entity.Entity
import entity.Organizer
import entity.ScheduledItem
import entity.TimeOfDay
import entity.entityData.ScheduledItemData
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.UIScheduledItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.join
import operation.scheduledItem.MoveScheduledItem
import operation.scheduledItem.MoveScheduledItemResult
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class PlannerUseCase {

    class BatchModifyScheduledItemsOrganizers(
        val identifiers: List<ScheduledItemIdentifier>,
        val toAdd: List<Item<Entity>>,
        val repositories: Repositories
    ) : UseCase()  {

        class Success(
            val count: Int
        ) : SuccessResult

        data object Started : UseCaseResult

        class Error(
            error: Throwable
        ) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            /**
             * An empty batch still emits Started first, then reports a count of zero without
             * touching the repositories.
             */
            if (identifiers.isEmpty()) {
                emit(Success(0))
                return@flow
            }
            /**
             * Items are saved one after another. The first failure ends the flow with Error, and
             * items saved before it stay saved.
             */
            coroutineScope {
                identifiers.forEach {
                    modifyEntityOrganizers(it.getItem().entity)
                }
            }
            /**
             * Any failure throws before this line, so reaching it means every identifier was
             * saved.
             */
            emit(Success(identifiers.size))
        }.catchToError { Error(it) }

        private suspend fun modifyEntityOrganizers(item: ScheduledItem) {
            // distinct keeps an organizer that is both present and added from appearing twice.
            // Kinds outside the three planner types start from an empty list.
            val newList = (item.extractExistingOrganizers() + (toAdd as List<Item<Organizer>>)).distinct()
            // Every saved item is set to InEffect, whatever its previous state.
            SaveScheduledItem(ScheduledItemFactory.fromData(
                    (item.toData() as ScheduledItemData).copy(
                        organizers = newList,
                        state = CalendarItemState.InEffect
                    ),
                    item.id,
                    repositories.shouldEncrypt), repositories
            ).run().notifyDatabaseChanged()
        }


        private fun ScheduledItem.extractExistingOrganizers(): List<Item<Organizer>> = when (this) {
            is ScheduledItem.Planner.CalendarSession -> this.organizers
            is ScheduledItem.Planner.Reminder.Regular -> this.organizers
            is ScheduledItem.Planner.Reminder.HabitRecord -> this.organizers
            else -> emptyList()
        }

    }

    class BatchMoveScheduledItems(
        val identifiers: List<ScheduledItemIdentifier>,
        val schedulingDate: SchedulingDate,
        val timeOfDay: TimeOfDay?,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
    ) : UseCase() {

        class Success(
            val items: List<UIScheduledItem>
        ) : SuccessResult

        data object Started : UseCaseResult

        class Error(
            error: Throwable
        ) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started)
            if (identifiers.isEmpty()) {
                emit(Success(listOf()))
                return@flow
            }
            /**
             * Items are loaded one at a time, then all moves run concurrently. A non-Planner item
             * fails the cast and ends the flow with Error.
             */
            val results = coroutineScope {
                identifiers.map {
                    val item = it.getItem()
                    async {
                        MoveScheduledItem(
                            item as ScheduledItem.Planner,
                            schedulingDate,
                            timeOfDay,
                            repositories,
                            notificationScheduler
                        ).run()
                    }
                }.awaitAll()
            }
            /**
             * Results other than Success are dropped, so the returned list can be shorter than the
             * identifiers.
             */
            val successes = results.filterIsInstance<MoveScheduledItemResult.Success>()
            val updateEntityResults = successes.map { it.updateEntityResult }
            /**
             * The updates are joined so one database-changed notification covers the whole batch.
             */
            updateEntityResults.join().notifyDatabaseChanged()
            emit(Success(successes.map { it.item }))
        }.catchToError { Error(it) }
    }

}
