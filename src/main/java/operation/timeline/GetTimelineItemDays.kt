package operation.timeline

import data.repository.QuerySpec

import entity.support.DayThemePriority
import entity.support.ui.UITimelineRecord

import operation.schedule.GetDayStructure

import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.operation.Operation

import presentation.TimelineItem

/**
 * Returns timeline days for the given query and the effective limit, plus whether
 * more records may follow.
 */
class GetTimelineItemDays(
    val querySpec: QuerySpec,
    val repositories: Repositories,
    val detailed: Boolean = false,
    val ignoreHabitRecords: Boolean = false,
    val filter: ((UITimelineRecord) -> Boolean)? = null,
    val originalLimit: Long? = null
) : Operation {

    suspend fun run(): GetTimelineItemDaysResult {
        // Retries pass the first caller's limit down, so the result always reports that limit
        // rather than a widened one.
        val effectiveLimit = originalLimit ?: querySpec.limit
        val records = repositories.timelineRecords.query(querySpec)
        // A full slice means more records may follow; this becomes the hasMore flag.
        val sliceFilled = records.size == querySpec.limit.toInt()

        val groupedByDay = records
            .groupBy { it.metaData.dateCreated.toDateTimeDate() }
            .toList()
        // A lone day is kept even if truncated, since dropping it would leave nothing.
        val groupsToRender = if (sliceFilled && groupedByDay.size > 1) {
            // Partial slice: hold the last (possibly truncated) day.
            groupedByDay.dropLast(1)
        } else {
            groupedByDay
        }

        val days = mutableListOf<TimelineItem.Day>()
        for ((date, dayRecords) in groupsToRender) {
            val day = ExtractTimelineDayOfDay(
                dayRecords,
                date,
                repositories,
                false,
                detailed,
                ignoreHabitRecords,
                filter
            ).run()
            // Skipped days can leave a full slice with no output, which triggers the widening
            // below.
            if (day != null && !day.isEmpty()) {
                days.add(day)
            }
        }

        // No day could be rendered from a full slice: retry with a doubled limit, up to 1000
        if (days.isEmpty() && sliceFilled && querySpec.limit < 1000L) {
            // The limit doubles and is capped at 1000, e.g. 300 → 600 → 1000.
            val widened = GetTimelineItemDays(
                querySpec = querySpec.copy(limit = minOf(querySpec.limit * 2, 1000L)),
                repositories = repositories,
                detailed = detailed,
                ignoreHabitRecords = ignoreHabitRecords,
                filter = filter,
                originalLimit = effectiveLimit
            )
            return widened.run()
        }

        if (days.isEmpty() && sliceFilled) {
            // At the maximum limit (1000) and still no rendered days from the partial slice
            loge { "GetTimelineItemDays: hit LIST_QUERY_LIMIT_MAX (1000) widening with days still empty; returning hasMore=false" }
            return GetTimelineItemDaysResult(emptyList(), effectiveLimit, false)
        }

        val sortedDays = if (querySpec.sort == SortOption.dateCreateAscending()) days.sortedBy { it.date }
        else days.sortedByDescending { it.date }
        return GetTimelineItemDaysResult(sortedDays.attachThemesToDays(), effectiveLimit, sliceFilled)
    }

    /**
     * Gets the day structures for the date range covered by the days and attaches their
     * themes: all non-low themes if any exist, otherwise the low-priority ones. The day's
     * color comes from its first theme.
     */
    private suspend fun List<TimelineItem.Day>.attachThemesToDays(): List<TimelineItem.Day> {
        if (isEmpty()) return emptyList()
        // The range spans from the earliest to the latest day, including dates with no rendered
        // day.
        val range = DateRange(minOf { it.date }, maxOf { it.date })
        val structures = GetDayStructure(repositories).runForRange(range)

        val themeIds = structures.values.flatMap { it.themes }.distinct()
        // With no themes at all, days are returned without themes or color.
        if (themeIds.isEmpty()) return this
        val byId = repositories.dayThemeInfos.getEntities(themeIds).associateBy { it.id }

        return map { day ->
            val themesOfDay = structures[day.date]
                ?.themes
                ?.mapNotNull { byId[it] }
                .orEmpty()
            val nonLow = themesOfDay.filter { it.priority != DayThemePriority.LOW }
            val themes = nonLow.ifEmpty { themesOfDay }
            // Color comes from the first shown theme.
            day.copy(themes = themes, primaryThemeColor = themes.firstOrNull()?.swatch?.color)
        }
    }
}
