/*
 * Puts planner scheduled items into one block of a given day, either by copying them or by moving
 * existing ones there. run first finds the block's segment index from that day's structure. Both
 * helper methods then use that index and blockInfo to rewrite each planner's timeOfDay. The built
 * entities are saved in order, copies before moved items. Ids that don't load as a planner are
 * skipped without error.
 */
package operation.planning

import entity.ScheduledItem
import entity.entityData.ScheduledItemData
import entity.getNoteOrNull
import entity.support.TimeOfDayRange
import entity.support.dateScheduler.SchedulingDate
import entity.support.duplicateForNewEntity
import entity.support.toItem
import entity.support.ui.toUIPlannerItem
import entity.type
import entity.ui.toUI
import entity.updateByData
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation
import operation.schedule.GetDayStructure
import operation.scheduledItem.FindOrderForScheduledItem
import operation.scheduler.SaveScheduledItem
import value.SchedulingSpan

class DuplicateAndMoveInPlannerItemsToBlock(val plannerItemsToDuplicate: List<String>, val plannerItemsToMoveIn: List<String>, val date: DateTimeDate, val blockInfo: String, val range: TimeOfDayRange?, val repositories: Repositories) : Operation {
    suspend fun run() {

        val dayStructure = GetDayStructure(repositories).runForDate(date)
        val uiDayStructure = dayStructure.toUI(repositories)
        val block = uiDayStructure.blocks.firstOrNull { it.info.id == blockInfo }
        // blockIndex stays null when no block has id blockInfo or none of its segments has a range
        // equal to range. The items are then still placed in the block, with a null blockIndex.
        val blockIndex = block?.segments?.firstOrNull { it.range == range }?.index
        val items = getPlannerItemsToDuplicate(blockIndex) + getPlannerItemsToMoveIn(blockIndex)
        items.forEach {
            // Items are saved one at a time, so if a save fails partway, the earlier items remain
            // saved.
            SaveScheduledItem(it, repositories).run()
        }

    }

    private suspend fun getPlannerItemsToDuplicate(blockIndex: Int?): List<ScheduledItem> {
        val items = mutableListOf<ScheduledItem>()
        plannerItemsToDuplicate.forEach {
            val planner = repositories.scheduledItems.getItemCast<ScheduledItem.Planner>(it) ?: return@forEach
            // Each copy gets the order computed for its own timeOfDay and type on the target date.
            val order = FindOrderForScheduledItem(date = date, timeOfDay = planner.timeOfDay, type = planner.type, repositories = repositories).run()
            // The id is drawn before the copy is built, so the duplicated note can point at the
            // new item and toEntity can use the same id.
            val newId = IdGenerator.newId()
            items.add(ScheduledItemData.duplicate(
                    entity = planner.toUIPlannerItem(repositories, detailed = true),
                    span = SchedulingSpan.oneDay(),
                    note = planner.getNoteOrNull()?.duplicateForNewEntity(newId.toItem(ScheduledItemModel), repositories),
                    schedulingDate = SchedulingDate.Date.Exact(date),
                    dateToUseAfterFinish = date,
                    timeOfDay = planner.timeOfDay.copy(block = blockInfo, blockIndex = blockIndex),
                    order = order
            ).toEntity(newId, repositories)
            )
        }
        return items
    }

    private suspend fun getPlannerItemsToMoveIn(blockIndex: Int?): List<ScheduledItem.Planner> {
        val items = mutableListOf<ScheduledItem.Planner>()
        plannerItemsToMoveIn.forEach {
            val planner = repositories.scheduledItems.getItemCast<ScheduledItem.Planner>(it) ?: return@forEach
            // When updateByData returns null, the planner is left out and is never saved.
            val updatedItem = planner.updateByData(repositories.shouldEncrypt) {
                this as ScheduledItemData
                // The qualified this is needed because the receiver has its own date property,
                // which would otherwise shadow the operation's date.
                schedulingDate = SchedulingDate.Date.Exact(this@DuplicateAndMoveInPlannerItemsToBlock.date)
                date = this@DuplicateAndMoveInPlannerItemsToBlock.date
                timeOfDay = planner.timeOfDay.copy(block = blockInfo, blockIndex = blockIndex)
            }
            updatedItem?.let { items.add(it) }
        }
        return items
    }
}
