/*
 * Makes sure a day's structure note lists a given block. It loads the structure for the date and
 * stops if the block is already present or its block info cannot be found. Otherwise it appends a
 * DayBlock built from the info's default time ranges, saves the result as a day-structure day item
 * and signals a database change.
 */
package operation.planning

import component.factory.DayItemFactory
import entity.ScheduledItem
import entity.entityData.DayItemData
import entity.support.DayBlock
import operation.calendarPin.SaveDayItem
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class AutoAddMissingBlock(val repositories: Repositories): Operation {
    suspend fun run(date: DateTimeDate, blockInfo: String) {
        val structureNote = GetDayStructure(repositories).runForDate(date)
        val blockInfoIds = structureNote.blocks.map { it.info }
        if (blockInfoIds.contains(blockInfo)) return //already added
        // An unknown block info id ends the call without saving.
        val block = repositories.dayBlockInfos.getItem(blockInfo) ?: return
        val newStructureNote = structureNote.copy(blocks = structureNote.blocks + DayBlock(block.id, block.defaultTimeRanges))
        val item = SaveDayItem(DayItemFactory.fromData(DayItemData.dayStructure(newStructureNote, date), null, repositories.shouldEncrypt), repositories)
        item.run().notifyDatabaseChanged()
    }

    suspend fun runForScheduledDateItem(item: ScheduledItem) {
        // Items that have no block or no concrete date are skipped.
        val blockInfo = item.timeOfDay.block ?: return
        val date = item.date ?: return
        run(date, blockInfo)
    }
}
