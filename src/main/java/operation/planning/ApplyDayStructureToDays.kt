/*
 * Saves one day structure as the day item of each given date. When today is among the dates, it
 * also creates the missing flexible sessions for the themes and blocks the new structure adds
 * compared with today's prior structure.
 */
package operation.planning

import component.factory.DayItemFactory

import entity.ScheduledItem
import entity.entityData.DayItemData
import entity.support.DayStructure

import operation.schedule.GetDayStructure

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ApplyDayStructureToDays(val dayStructure: DayStructure, val dates: List<DateTimeDate>, val repositories: Repositories): Operation {
    suspend fun run(): List<ScheduledItem> {
        val today = DateTimeDate.today()
        // Today's structure is read before the save so that it still holds the prior structure;
        // read afterwards, it would show no additions.
        val todayStructure = if (dates.contains(today)) {
            GetDayStructure(repositories).runForDate(today)
        } else {
            null
        }
        // distinct() keeps a date listed twice from producing two day items for it.
        repositories.dayItems.save(dates.distinct().map { date ->  DayItemData.dayStructure(dayStructure, date) }.map {dayItemData -> DayItemFactory.fromData(dayItemData, null, repositories.shouldEncrypt) })
        return if (todayStructure != null) {
            val addedStructureItems = computeAddedStructureItems(dayStructure, todayStructure)
            SaveMissingFlexibleSessionsForDate(addedStructureItems.themes, addedStructureItems.blocks, today, repositories).run()
        } else {
            // No sessions are created for future or past dates, so the result is empty whenever
            // today is not in the list.
            return emptyList()
        }
    }
}

/**
 * This is a plain set difference. For example, new themes {a, b} against prior themes {b} give
 * {a}. Themes or blocks that were removed are not reported.
 */
fun computeAddedStructureItems(new: DayStructure, effectivePrior: DayStructure): AddedStructureItems {
    val themes = new.themes.toSet() - effectivePrior.themes.toSet()
    val newInfos = new.blocks.map { it.info }.toSet()
    val oldInfos = effectivePrior.blocks.map { it.info }.toSet()
    val infos = newInfos - oldInfos
    return AddedStructureItems(themes, infos)
}
