/*
 * Builds and reshapes the UI form of a day's structure. DayStructure.toUI resolves blocks and
 * themes through the repositories and keeps the serialized JSON, which dayStructure parses back.
 * groupIntoBlocks sorts scheduled items into an all-day plan and one plan per block, spreading
 * each block's calendar sessions over its segments.
 */
package entity.ui

import entity.DayThemeInfo
import entity.support.DayStructure
import entity.support.ui.UIDayBlock
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.parse
import serializable.DayStructureSerializable
import serializable.toSerializable
import entity.DayBlockInfo
import entity.toAppropriateBlock
import entity.support.DayThemePriority
import entity.support.checkContain
import entity.support.ui.BlockSegmentPlan
import entity.support.ui.DayBlockPlan
import entity.support.ui.DayBlockSegment
import entity.support.ui.DayCalendar
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIDayBlockBlock
import org.welvitra.diary.core.data.Repositories
import utils.sortByOrder1
import utils.sortByTimeOfDay

data class UIDayStructure(
        val themes: List<DayThemeInfo>,
        val blocks: List<UIDayBlock>,
        val jsonData: String,
        val primaryThemeColor: Color?,
        val allDayIndex: Int
){
    /**
     * Parsed anew from jsonData on every access; nothing is cached.
     */
    val dayStructure: DayStructure get() = (DayStructureSerializable.serializer() parse jsonData).toDayStructure()

    companion object {
        fun empty() = UIDayStructure(
                themes = listOf(),
                blocks = listOf(),
                jsonData = DayStructure.empty().toSerializable().stringify(),
                primaryThemeColor = null,
                allDayIndex = 0
        )
    }
}

val UIDayStructure.mediumOrHighPriorityThemes get() =
    themes.filter { it.priority != DayThemePriority.LOW }

fun UIDayStructure.getBlockSegment(blockId: String, index: Int) =
    blocks.find { it.info.id == blockId }?.segments?.getOrNull(index)

suspend fun DayStructure.toUI(
    repositories: Repositories,
    getBlock: ((String) -> DayBlockInfo?)? = null
): UIDayStructure {
    return this.run {
        // Blocks whose conversion gives null and theme ids the repository cannot resolve are
        // dropped, so either list may be shorter than the structure's.
        val uiBlocks = blocks.mapNotNull { it.toUIDayBlockBlock(repositories, getBlock) }
        val themes = themes.mapNotNull { repositories.dayThemeInfos.getItem(it) }
        // The color comes from the first resolved theme, so an unresolved first theme id moves it
        // to the next theme.
        UIDayStructure(
            themes,
            uiBlocks,
            jsonData = toSerializable().stringify(),
            primaryThemeColor = themes.firstOrNull()?.swatch?.color,
            allDayIndex
        )
    }
}

fun UIDayStructure.groupIntoBlocks(
    items: List<UIScheduledItem>,
): DayCalendar {
    // Items whose time of day maps to no block fall under the null key and form the all-day group.
    val groupedItems = items.groupBy { it.timeOfDay.toAppropriateBlock(blocks)  }
    // A missing group becomes an empty list; only sessions, reminders and pinned items are kept,
    // so items of any other kind are left out.
    val allDay = groupedItems[null]
        .let { it?.ifEmpty { null } ?: emptyList() }
        .sortByTimeOfDay()
        .sortByOrder1()
        .let { cItems ->
            DayBlockPlan.AllDay(
                sessions = cItems.filterIsInstance<UIScheduledItem.Planner.CalendarSession>(),
                reminders = cItems.filterIsInstance<UIScheduledItem.Planner.Reminder>(),
                pinnedItems = cItems.filterIsInstance<UIScheduledItem.Planner.PinnedItem>()
            )
        }
    val dayBlocks = this.blocks.map {  block ->
        val blockItems = (groupedItems[block] ?: emptyList())
            .sortByTimeOfDay()
            .sortByOrder1()
        val segments = block.segments
        // Only calendar sessions are placed into segments; reminders and pinned items stay at
        // block level.
        val segmentAndItems = blockItems
            .filterIsInstance<UIScheduledItem.Planner.CalendarSession>()
            .groupedByRange(segments)
        // Every segment gets a plan, empty if no session fell in it.
        val segmentPlans = segments.map { segment ->
            BlockSegmentPlan(segment, segmentAndItems[segment] ?: emptyList())
        }
        // Sessions matched to no segment, or all sessions when the block has no segments, stay
        // outside segments.
        val outsideSegmentItems = segmentAndItems.get(null) ?: emptyList()
        val reminders = blockItems.filterIsInstance<UIScheduledItem.Planner.Reminder>()
        val pinnedItems = blockItems.filterIsInstance<UIScheduledItem.Planner.PinnedItem>()
        DayBlockPlan.Block(
            block,
            outsideSegmentItems,
            reminders,
            pinnedItems,
            segmentPlans
        )
    }
    return DayCalendar(
        allDay,
        dayBlocks,
        this.allDayIndex
    )
}

/**
 * With no segments every item goes under null; with exactly one, every item goes to it whatever
 * its time.
 */
private fun <T: UIScheduledItem> List<T>.groupedByRange(indexedRanges: List<DayBlockSegment>): Map<DayBlockSegment?, List<T>> {
    if (indexedRanges.isEmpty()) return mapOf(null to this)
    if (indexedRanges.size == 1) return mapOf(indexedRanges.first() to this)

    // Items with a start time go to the segment containing it; others use their block index
    return groupBy { i ->
        val from = i.timeOfDay.from
        if (from != null) {
            // The first segment containing the start wins, so overlapping segments give the item
            // to the earlier one.
            val index = indexedRanges.indexOfFirst {
                it.range.checkContain(from)
            }
            if (index != -1) indexedRanges[index] else null
        } else {
            // A missing or out-of-range block index gives null; for example, index 2 with two
            // segments lands outside every segment.
            val rangeIndex = i.timeOfDay.blockIndex
            if (rangeIndex != null) indexedRanges.getOrNull(rangeIndex) else null
        }
    }
}
