/*
 * Builds the themes and blocks of one day, or of each day in a range, by merging the structure
 * persisted for that date with one anticipated from day-theme scheduled items. The single-day and
 * range paths follow the same steps: load the persisted structure, load the day-theme scheduled
 * items, drop themes the persisted structure excludes, build an anticipated structure from the
 * rest, then merge the two. When the flag is set, a past day that has a persisted structure is
 * returned as stored. The UI variants run the same steps and then convert each result with toUI.
 */
package operation.schedule

import entity.DayThemeInfo
import entity.ScheduledItem
import entity.support.DayStructure
import entity.support.DayThemePriority
import entity.ui.UIDayStructure
import entity.ui.toUI
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.dayItem.GetPersistedDayStructure
import operation.planning.combineWith
import operation.planning.combinedDayBlocks
import operation.scheduler.GetScheduledItemsOfRange
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation
import utils.getOfIdOrNull
import utils.sortByOrder

class GetDayStructure(val repositories: Repositories) : Operation {


    //MARK: 1 day

    suspend fun runForDateUI(date: DateTimeDate, ignoreAnticipatedForPastPersistedDays: Boolean = true): UIDayStructure {
        val dayStructure = runForDate(date, ignoreAnticipatedForPastPersistedDays)
        return dayStructure.toUI(repositories)
    }

    suspend fun runForDate(date: DateTimeDate, ignoreAnticipatedForPastPersistedDays: Boolean = true): DayStructure {
        //get from persisted
        val dayStructure = GetPersistedDayStructure(repositories).runForDate(date)
        //get from themes
        val themesSchedulerSchedules = GetScheduledItemsOfRange(DateRange.oneDay(date), repositories).runForDayTheme()
        // Each call reads one theme info from the repository, whereas the range path looks ids up
        // in a list loaded beforehand.
        val getDayThemeInfo: suspend (String) -> DayThemeInfo? = {  id -> repositories.dayThemeInfos.getItem(id) }
        // This return comes after both fetches, so a past persisted day still pays for the
        // scheduler query.
        if (ignoreAnticipatedForPastPersistedDays && dayStructure != null && date.isBeforeToday)  return dayStructure

        val excludedThemes = dayStructure?.excludedThemes ?: emptyList()
        val thisDayThemeDetermineSchedules = themesSchedulerSchedules.values.flatten().filter { it.dayTheme !in excludedThemes }
        // When a persisted structure exists, LOW-priority themes are dropped from the anticipated
        // structure before merging.
        val anticipatedStructure = structureFromThemeSchedulers(thisDayThemeDetermineSchedules, getDayThemeInfo, dayStructure != null)

        return mergePersistedAndAnticipated(dayStructure, anticipatedStructure, getDayThemeInfo)
    }

    //MARK: range

    suspend fun runForRange(range: DateRange, ignoreAnticipatedForPastPersistedDays: Boolean = true): Map<DateTimeDate, DayStructure> {
        return coroutineScope {
            //get all dayThemesInfo
            val allDayThemeInfos = repositories.dayThemeInfos.queryDeprecated(OldQuerySpec.allItems())
            // The persisted structures and the scheduled items are fetched concurrently; both are
            // awaited before any date is processed.
            val persistedDayStructureMapDef = async { GetPersistedDayStructure(repositories).runForRange(range) }
            val themesSchedulerSchedulesMapDef = async { GetScheduledItemsOfRange(range, repositories).runForDayTheme() }
            val persistedDayStructureMap = persistedDayStructureMapDef.await()
            val themesSchedulerSchedulesMap = themesSchedulerSchedulesMapDef.await()
            val getDayThemeInfo: suspend (String) -> DayThemeInfo? = {  id -> allDayThemeInfos.getOfIdOrNull(id) }
            // This yields one entry per date of schedulingSafeIterable, and a date with neither
            // persisted nor anticipated data maps to DayStructure.empty().
            range.schedulingSafeIterable.map { date ->
                val persisted = persistedDayStructureMap[date]
                val excludedThemesOnDate = persisted?.excludedThemes ?: emptyList()
                val themesSchedulerSchedulesOnDate = (themesSchedulerSchedulesMap[date] ?: emptyList()).filter { it.dayTheme !in excludedThemesOnDate }

                date to if (ignoreAnticipatedForPastPersistedDays && persisted != null && date.isBeforeToday) persisted
                else {
                    val anticipatedStructureFromThemesSchedulers = structureFromThemeSchedulers(themesSchedulerSchedulesOnDate, getDayThemeInfo, persisted != null)
                    mergePersistedAndAnticipated(persisted, anticipatedStructureFromThemesSchedulers, getDayThemeInfo)
                }

            }.toMap()
        }

    }

    suspend fun runForRangeUI(range: DateRange, ignoreAnticipatedForPastPersistedDays: Boolean = true): Map<DateTimeDate, UIDayStructure> {
        val dayStructures = runForRange(range, ignoreAnticipatedForPastPersistedDays)
        // Block infos are loaded once here and shared by all the parallel toUI conversions below.
        val allDayBlocks = repositories.dayBlockInfos.queryDeprecated(OldQuerySpec.allItems())
        return coroutineScope {
            dayStructures.map { (datetime, dayStructure) ->
                async{
                    datetime to dayStructure.toUI(repositories) { id -> allDayBlocks.getOfIdOrNull(id) }
                }

            }.awaitAll().toMap()
        }

    }

    //MARK: share functions

    private suspend fun mergePersistedAndAnticipated(persisted: DayStructure?, anticipated: DayStructure?, getDayThemeInfo: suspend (String) -> DayThemeInfo?): DayStructure {
        // Exactly one branch of these three returns applies when either side is null, so the code
        // below always has both structures.
        if (persisted == null && anticipated == null)   return DayStructure.empty()
        if (persisted == null) return anticipated!!
        if (anticipated == null)    return persisted
        val anticipatedThemesNotExcludeFromPersisted = anticipated.themes.filter { it !in persisted.excludedThemes }
        val persistedDayThemeInfos = persisted.themes.mapNotNull { getDayThemeInfo(it) }
        val persistedBlocks = persisted.blocks
        val anticipatedBlocksNotExcludeFromPersisted = anticipated.blocks.filter { it !in persisted.excludedBlocks }
        // Blocks are combined the same way in both priority branches below; only the theme merging
        // depends on priority.
        val combinedBlocksWithoutExclusion = persistedBlocks.combineWith(anticipatedBlocksNotExcludeFromPersisted)
        // all() is true on an empty list, so a persisted day whose themes are missing or
        // unresolvable takes every non-excluded anticipated theme. For example, persisted [a(LOW)]
        // plus anticipated [b, c] gives [a, b, c].
        if (persistedDayThemeInfos.all { it.priority == DayThemePriority.LOW }) {
            val combined = persisted.themes + anticipatedThemesNotExcludeFromPersisted
            return persisted.copy(themes = combined.distinct(), blocks = combinedBlocksWithoutExclusion)
        } else {
            // When a persisted theme is not LOW, only anticipated themes that resolve and are not
            // LOW are appended, and distinct() drops repeats.
            val thisDayNotLowPriorityThemeInfos = anticipatedThemesNotExcludeFromPersisted.mapNotNull { getDayThemeInfo(it) }.filter { it.priority != DayThemePriority.LOW }
            return persisted.copy(themes = (persisted.themes + thisDayNotLowPriorityThemeInfos.map { it.id }).distinct(), blocks = combinedBlocksWithoutExclusion)
        }


    }

    /**
     * Turns scheduled day-theme items into a structure, keeping one item per theme id and skipping
     * ids with no theme info.
     */
    private suspend fun structureFromThemeSchedulers(themeScheduledItemDateItems: List<ScheduledItem.DayTheme>, getDayThemeInfo: suspend (String) -> DayThemeInfo?, ignoreLowPriorityThemes: Boolean): DayStructure? {
        val themesUIDs = themeScheduledItemDateItems.distinctBy { it.dayTheme }
        val dayThemeInfos = themesUIDs.mapNotNull { getDayThemeInfo(it.dayTheme) }
            .filter { !(ignoreLowPriorityThemes && it.priority == DayThemePriority.LOW) }
        // Returning null instead of an empty structure lets the merge fall through to the
        // persisted-only or empty case.
        if (dayThemeInfos.isEmpty()) return null

        val processedDayThemeInfos = dayThemeInfos.sortedAndRemovedLowPriorityThemes()
        val themesUId = processedDayThemeInfos.map { it.id }
        // The two exclusion lists start empty, because only a persisted structure carries
        // exclusions.
        return DayStructure(themesUId, processedDayThemeInfos.combinedDayBlocks(), emptyList(), emptyList(), 0)
    }





}

/**
 * A one-element list is returned as it is, even when its only theme is LOW. If every theme is LOW,
 * all of them are kept rather than returning an empty list.
 */
internal fun List<DayThemeInfo>.sortedAndRemovedLowPriorityThemes(): List<DayThemeInfo> {
    if (size == 1) return this
    val filter = filter { it.priority != DayThemePriority.LOW }
    val list = if (filter.isNotEmpty()) filter else this
    // order by priority too
    return list.sortByOrder().sortedByDescending { it.priority.ordinal }
}
