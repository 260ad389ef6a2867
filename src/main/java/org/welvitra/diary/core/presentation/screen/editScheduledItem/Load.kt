/*
 * Loads or creates the scheduled item that the edit screen works on, and emits a single result
 * through useCaseFlow, with Error built from a thrown Throwable. For an existing identifier it
 * looks up the entity and returns Success, or NotFound when the lookup gives null. For a new item
 * it builds draft data from either a parent or quick-add info and turns that data into an entity.
 * When the new item info carries a repeat, it computes a next instance date, saves a scheduler and
 * links the item to it. Only then does it build the UI model for the Success result.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.leftOrNull
import component.architecture.useCaseFlow
import component.factory.SchedulerFactory
import component.schedule.getNextInstanceDate
import entity.rangeEnd
import entity.entityData.ScheduledItemData
import entity.entityData.SchedulerData
import entity.entityData.toData
import entity.support.ScheduledItemIdentifier
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.toConcreteDate
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem
import kotlinx.coroutines.flow.Flow
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.SaveScheduler
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getSubtasksCommonPath
import org.welvitra.diary.core.data.includeNestedOrganizersAndApplyTitleIfNeeded
import org.welvitra.diary.core.data.weekStart
import presentation.screen.editScheduledItem.EditScheduledItemConfigs
import utils.toSchedulingDate

class Load(
    val configs: EditScheduledItemConfigs,
    val repositories: Repositories,
) : UseCase() {

    /**
     * The data and identifier fields are both read back from the same UI model, so the three
     * fields describe one item.
     */
    class Success(val data: ScheduledItemData, val identifier: ScheduledItemIdentifier, val ui: UIScheduledItem) : SuccessResult
    object NotFound : SuccessResult
    class Error(error: Throwable) : ErrorResult(error)

    override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
        when(val config = this.configs ) {
            is EditScheduledItemConfigs.Existing -> {
                // A null lookup leaves the flow block early with NotFound instead of throwing.
                val entity = GetScheduledItemFromIdentifier(config.identifier, repositories).run() ?: return@useCaseFlow NotFound
                val ui = entity.toUIScheduledItem(repositories, true)
                Success(ui.entity.toData(), ui.identifier, ui)
            }
            is EditScheduledItemConfigs.New -> {
                val scheduledItem = when(config) {
                    is EditScheduledItemConfigs.New.ForParent -> {
                        // This yields null when the new item info has no dateStart.
                        val actualDate = getActualDateFromSchedulingDate(config.newItemInfo)
                        // A missing parent ends the flow block with null rather than NotFound.
                        val objective = repositories.getItem(config.parent) ?: return@useCaseFlow null
                        ScheduledItemData.customSessionForParent(
                            parent = objective,
                            parentSwatch = objective.swatch,
                            dateTime = actualDate,
                            newItemInfo = config.newItemInfo,
                            habitSuggestionDraft = config.draft
                        ).toEntity(null, repositories)
                    }
                    is EditScheduledItemConfigs.New.Quick -> {
                        val newItemInfo = config.newItemInfo.includeNestedOrganizersAndApplyTitleIfNeeded(repositories)
                        // The date is taken from the original config.newItemInfo, while the other
                        // fields come from the expanded newItemInfo above.
                        val dateTime = getActualDateFromSchedulingDate(config.newItemInfo)
                        newItemInfo.getSubtasksCommonPath(repositories)
                        ScheduledItemData.customFromNewItemInfo(
                            planItemType = config.type,
                            newItemInfo = newItemInfo,
                            date = dateTime,
                            defaultDateIfNoRepeatForDateNotSet = newItemInfo.dateStart,
                            repeat = null,
                            habitSuggestionDraft = config.draft
                        ).toEntity(null, repositories)
                    }
                }
                // A freshly built item must not yet point at a scheduler instance, because the
                // repeat branch below sets one. Otherwise require throws IllegalArgumentException.
                require(scheduledItem?.instanceInfo == null)
                // Without a repeat the built item is used as is. With one, the item is replaced by
                // its updated copy that references the new scheduler.
                val savedItem = scheduledItem?.let { scheduled ->
                    config.newItemInfo.repeat?.let { schedule ->
                        val initStartDate = scheduled.date ?: DateTimeDate()
                        // The next instance is computed with no events and a completed count of 0.
                        // If the result is null or carries no left value, today's date is used.
                        val nextInstanceDate = schedule.getNextInstanceDate(
                            lastInstance = initStartDate,
                            lastInstanceEnd = scheduled.rangeEnd ?: initStartDate,
                            weekStart = repositories.weekStart,
                            schedulingSpan = scheduled.span,
                            getEvents = { emptyList() },
                            getCompletedItemCount = { 0 },
                            repositories = repositories
                        )?.leftOrNull ?: DateTimeDate.today()

                        // The scheduler id is derived from the item's id, so each scheduled item
                        // maps to one scheduler id.
                        val scheduler = SchedulerFactory.fromData(
                            SchedulerData.forScheduledItem(
                                item = scheduled,
                                repeat = schedule,
                                nextInstanceDate = nextInstanceDate.toSchedulingDate()
                            ), SchedulerFactory.idForScheduledDateItem(scheduled.id), repositories.shouldEncrypt
                        )

                        // The scheduler is saved before the item is updated, so the reference
                        // written next points at a stored scheduler.
                        SaveScheduler(scheduler, repositories).run()

                        scheduled.update(repositories) {
                            // Custom persisted instance info ties this item to the scheduler just
                            // saved.
                            instanceInfo = SchedulerInstanceInfo.Persisted.Custom(scheduler.id)
                        }
                    } ?: scheduled
                }
                // A null scheduledItem falls through to NotFound.
                savedItem?.let {
                    val ui = savedItem.toUIScheduledItem(repositories, true)
                    Success(ui.entity.toData(), ui.identifier, ui)
                } ?: NotFound
            }
        }
    }

    /**
     * Only the start date is resolved; every other argument to toConcreteDate is passed as null.
     */
    private suspend fun getActualDateFromSchedulingDate(newItemInfo: NewItemInfo): DateTimeDate? {
        return newItemInfo.dateStart?.toConcreteDate(null, null, repositories, null)
    }

}
