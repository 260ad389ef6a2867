/*
 * Adds a segment of an existing day block to one date. It reads the date's current structure,
 * saves that structure extended with the segment, and then duplicates or moves the listed sessions
 * into the block.
 */
package operation.planning

import entity.DayBlockInfo
import entity.support.TimeOfDayRange
import entity.support.addBlockSegment

import operation.schedule.GetDayStructure

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class AddBlockSegmentOperation(val date: DateTimeDate, val blockInfo: String, val range: TimeOfDayRange?, val sessionsToDuplicate: List<String>, val sessionsToMoveIn: List<String>, val repositories: Repositories): Operation {
    suspend fun run(): DayBlockInfo? {
        val dayStructure = GetDayStructure(repositories).runForDate(date)
        // An unknown block returns null here, before anything is written; the structure read above
        // has no effect in that case.
        val block = repositories.dayBlockInfos.getItem(blockInfo) ?: return null
        ApplyDayStructureToDays(dayStructure.addBlockSegment(blockInfo, range), listOf(date), repositories).run()
        DuplicateAndMoveInPlannerItemsToBlock(sessionsToDuplicate, sessionsToMoveIn, date, blockInfo, range, repositories).run()
        return block
    }
}
