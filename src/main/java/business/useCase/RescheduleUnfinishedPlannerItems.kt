/*
 * Applies each past unfinished scheduled item's chosen resolution and reports progress through a
 * flow collector. It emits Started, loads the items with their resolutions, and flattens them into
 * one list. Each item is then left alone, marked done, duplicated to a new date, moved, or given a
 * new span, and changed entities are saved through SaveScheduledItem. After the loop it sends one
 * database-change notification and emits Success with the item count.
 */
package business.useCase

import business.data.planner.PastUnfinishedScheduledItem
import business.data.planner.PastUnfinishedScheduledItemResolution
import component.architecture.UseCaseResult
import entity.entityData.ScheduledItemData
import entity.getNoteOrNull
import entity.support.duplicateForNewEntity
import entity.support.toItem
import kotlinx.coroutines.flow.FlowCollector
import operation.scheduledItem.FindOrderForScheduledItem
import operation.scheduledItem.GetUnfinishedScheduledItemsForRescheduling
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.repository.IdGenerator
import utils.toSchedulingDate
import value.ScheduledItemType
import value.SchedulingSpan

internal suspend fun rescheduleUnfinishedPlannerItems(
        flowCollector: FlowCollector<UseCaseResult>,
        useCase: PlannerUseCase.ReschedulePastUnfinishedPlannerItems
) {
    // Started is emitted before any repository work, so a collector sees it even if loading fails.
    flowCollector.emit(PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Started)
    // The result is a map whose values are lists of groups, and each group holds its own items.
    val scheduledWithDetail = GetUnfinishedScheduledItemsForRescheduling(
            useCase.repositories
    ).runForNoOverdueResolution()

    // One flat list lets the loop and the final count ignore grouping; for example, groups of 3
    // and 2 items give 5 entries.
    val scheduledList = arrayListOf<PastUnfinishedScheduledItem>()
    scheduledWithDetail.values.flatten().forEach {
        scheduledList.addAll(it.items)
    }
    scheduledList.forEach {(scheduledItemUI, scheduledItemResolution) ->
        when(scheduledItemResolution) {
            // None changes nothing, but the item still counts toward the Success total.
            PastUnfinishedScheduledItemResolution.None -> {}
            is PastUnfinishedScheduledItemResolution.Duplicate -> {
                // The original is marked done before its copy is built, so only the copy stays
                // open on the new date.
                useCase.markAsDone(scheduledItemUI)
                // The order is looked up for the target date and the item's time of day as a
                // calendar session.
                val order = FindOrderForScheduledItem(
                        date = scheduledItemResolution.date,
                        timeOfDay = scheduledItemUI.entity.timeOfDay,
                        type = ScheduledItemType.Planner.CalendarSession,
                        repositories = useCase.repositories
                ).run()
                // The id is created first because the duplicated note needs it as its new parent
                // before the entity exists.
                val id = IdGenerator.newId()
                val note = scheduledItemUI.entity.getNoteOrNull()?.let { note ->
                    note.duplicateForNewEntity(newParent = id.toItem(ScheduledItemModel), repositories = useCase.repositories)
                }
                // The copy spans one day on the resolution date and keeps the original time of
                // day.
                val entity = ScheduledItemData.duplicate(
                        entity = scheduledItemUI,
                        span = SchedulingSpan.oneDay(),
                        note = note,
                        schedulingDate = scheduledItemResolution.date.toSchedulingDate(),
                        dateToUseAfterFinish = scheduledItemResolution.date,
                        scheduledItemUI.entity.timeOfDay,
                        true,
                        order
                ).toEntity(id = id, repositories = useCase.repositories)
                SaveScheduledItem(entity = entity, repositories = useCase.repositories).run()
            }
            is PastUnfinishedScheduledItemResolution.Move -> {
                // Move edits the existing entity, so the scheduling date and the date both point
                // at the chosen day.
                val date = scheduledItemResolution.date
                val newEntity = scheduledItemUI.entity.update(repositories = useCase.repositories){
                    schedulingDate = date.toSchedulingDate()
                    this.date = date

                }
                SaveScheduledItem(entity = newEntity, repositories = useCase.repositories).run()
            }
            PastUnfinishedScheduledItemResolution.MarkAsDone -> {
                // Only markAsDone runs here; no SaveScheduledItem call follows.
                useCase.markAsDone(scheduledItemUI)

            }
            PastUnfinishedScheduledItemResolution.SpanToUntilDone -> {
                val newEntity = scheduledItemUI.entity.update(useCase.repositories){
                    span = SchedulingSpan.UntilDone
                }

                SaveScheduledItem(entity = newEntity, repositories = useCase.repositories).run()
            }
            PastUnfinishedScheduledItemResolution.ExtendToToday -> {
                val newEntity = scheduledItemUI.entity.update(useCase.repositories){
                    // A local copy lets the null check smart-cast the date.
                    val date = this.date
                    span = if (date != null) {
                        // One is added to the day distance; for example, a distance of 3 gives
                        // Days(4).
                        SchedulingSpan.Days(date.daysCountFromTodayAbs()+1)
                    } else SchedulingSpan.UntilDone

                }

                SaveScheduledItem(entity = newEntity, repositories = useCase.repositories).run()
            }
        }
    }
    // A single notification follows all the saves instead of one per item.
    EventBus.notifyDatabaseChanged(ScheduledItemModel)
    // The size includes every item, even those whose resolution was None.
    flowCollector.emit(PlannerUseCase.ReschedulePastUnfinishedPlannerItems.Success(scheduledList.size))

}
