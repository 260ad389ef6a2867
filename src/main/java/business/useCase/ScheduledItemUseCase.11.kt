package business.useCase

import component.architecture.Either
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.factory.ScheduledItemFactory
import component.schedule.RepeatSchedule
import entity.CompletableItemInfo
import entity.Entity
import entity.entityData.ScheduledItemData
import entity.entityData.toData
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.ScheduledItemSubtaskInfo
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.getStoringId
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import entity.support.whiteboard.MindmapSubtreeSource
import entity.getAsPlannerItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.scheduledItem.ExportToExternalCalendar
import operation.scheduler.SaveScheduledItem
import operation.whiteboard.CollectMindmapSubtreeFromNode
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.distinctById
import value.ScheduledItemInfo
import value.withOrganizersFromObjectivesIfNeeded

class ScheduledItemUseCase {

    class SaveAndExportSessionToGoogleCalendar(
        val identifier: ScheduledItemIdentifier,
        val data: ScheduledItemData,
        val calendarId: String,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return flow {
                emit(Started)
                val item = ScheduledItemFactory.fromData(data, identifier.getStoringId(), repositories.shouldEncrypt)
                // The item is saved before the export, so a failed or throwing export leaves it
                // stored; a throw reaches catchToError and is emitted as Error.
                SaveScheduledItem(item, repositories).run()
                // A null result from the export ends the flow with only Started emitted and no
                // database-changed notification, even though the item has already been saved.
                val resultFromCalendar = ExportToExternalCalendar(identifier, calendarId, repositories).run() ?: return@flow
                EventBus.notifyDatabaseChanged((ScheduledItemModel))
                val result = when (resultFromCalendar) {
                    is Either.Left -> {
                        val scheduledItem = resultFromCalendar.value.getAsPlannerItem().toUIScheduledItem(repositories, true)
                        Success(scheduledItem, scheduledItem.entity.toData())
                    }
                    is Either.Right -> {
                        // A Right result is reported as Unsuccessful, which is a SuccessResult, so
                        // callers get the message as a normal result, not as Error.
                        Unsuccessful(resultFromCalendar.value.toString())
                    }
                }
                emit(result)
            }.catchToError { Error(it) }
        }

        class Error(error: Throwable) : ErrorResult(error)

        object Started : UseCaseResult

        class Success(val item: UIScheduledItem, val data: ScheduledItemData) : SuccessResult

        /**
         * Extends SuccessResult on purpose, as a reported export failure rather than a thrown
         * error.
         */
        class Unsuccessful(val message: String) : SuccessResult
    }

    class SaveNewItemFromInfo(
        val info: ScheduledItemInfo,
        val instanceInfo: SchedulerInstanceInfo?,
        val schedulingDate: SchedulingDate,
        val repeatSchedule: RepeatSchedule?,
        val rangeSetter: Item<out Entity>?,
        val mindmapSource: MindmapSubtreeSource? = null,
        val openOnCreate: Boolean = false,
        val repositories: Repositories
    ) : UseCase() {
        // Adds the direct children of the source mindmap node as subtasks before filling in organizers.
        private suspend fun getFinalInfo(): ScheduledItemInfo {
            val mindmapSourceSnapshot = mindmapSource ?: return info.withOrganizersFromObjectivesIfNeeded(repositories)
            val subtree = CollectMindmapSubtreeFromNode(mindmapSourceSnapshot.mindmapElementId, mindmapSourceSnapshot.rootNodeId, repositories).run()

            val collectedSubtasks = subtree.root.children.mapIndexed { index, node ->
                ScheduledItemSubtaskInfo.CompletableItem(
                    CompletableItemInfo(
                        IdGenerator.newId(),
                        node.title,
                        -(index + 1).toDouble(),
                        null
                    )
                )
            }

            val enrichedInfo = when (info) {
                is ScheduledItemInfo.Planner.CalendarSession -> info.copy(
                    subtasks = (info.subtasks + collectedSubtasks).distinctById()
                )

                is ScheduledItemInfo.Planner.Reminder.Regular -> info.copy(
                    subtasks = (info.subtasks + collectedSubtasks).distinctById()
                )

                else -> info
            }

            return enrichedInfo.withOrganizersFromObjectivesIfNeeded(repositories)
        }
    }
}
