/*
 * Builds the day structure (combined themes and day blocks) for one date or a range by merging a
 * persisted structure with one anticipated from day-theme schedulers. For each date it loads the
 * persisted structure and scheduled day-theme items, drops themes the persisted structure
 * excludes, resolves each theme's info, builds an anticipated structure and merges the two. A past
 * date with a persisted structure keeps it unchanged when the flag is set. The range variant loads
 * all theme infos once and resolves them in memory, and the UI variant converts each result using
 * all day-block infos.
 */
package operation.timeBlocking

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import entity.DayThemeInfo
import entity.ScheduledDateItem
import entity.support.DayStructure
import entity.support.DayThemePriority
import entity.support.mergeWithSchedulingResult
import entity.ui.UIDayStructure
import entity.ui.toUI

import operation.dateScheduler.GetScheduledDateItemsOfRange
import operation.dayItem.GetPersistedDayStructure
import operation.planning.combinedDayBlocks

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

import utils.getOfIdOrNull
import utils.sortByOrder

class GetDayStructure(val repositories: Repositories) : Operation {

    fun runForDate(
        date: DateTimeDate,
        ignoreAnticipatedForPastPersistedDays: Boolean = true
    ): Single<DayStructure> {
        // notNull turns the result into a Maybe and asSingleOfNullable maps empty to null, so a
        // day with nothing persisted arrives as null rather than failing.
        return singleFromCoroutine { GetPersistedDayStructure(repositories).runForDate(date) }.notNull()
            .asSingleOfNullable()
            .flatMap {persisted ->
                GetScheduledDateItemsOfRange(DateRange.oneDay(date), repositories).runForDayTheme().flatMap { fromSchedulers ->
                    val getDayThemeInfo: (String) -> Maybe<DayThemeInfo> = { dayTheme ->
                        singleFromCoroutine { repositories.dayThemeInfos.getItem(dayTheme) }.notNull()
                    }
                    // Past days that are already persisted keep their stored structure
                    if (ignoreAnticipatedForPastPersistedDays && persisted != null && date.isBeforeToday) {
                        // The anticipated themes are never computed here, so schedulers cannot
                        // alter a stored past day.
                        singleOf(persisted)
                    } else {
                        val excluded = persisted?.excludedThemes ?: emptyList()
                        // All scheduled day-theme items are flattened, whatever map key they sit
                        // under; for a one-day range these are all the candidates for this date.
                        val themes = fromSchedulers.values.flatten().filter { !excluded.contains(it.dayTheme) }
                        // Low-priority themes are anticipated only for days with no persisted
                        // structure, so they are not merged into one that already exists.
                        structureFromThemeSchedulers (
                            themeScheduledDateItems = themes,
                            getDayThemeInfo = getDayThemeInfo,
                            ignoreLowPriorityThemes = persisted != null
                        )
                            .asSingleOfNullable()
                            .flatMap { anticipated ->
                                mergePersistedAndAnticipated(persisted, anticipated, getDayThemeInfo)
                            }
                    }
                }
            }
    }

    /**
     * Same as runForRange, but each structure is converted to its UI form.
     */
    fun runForRangeUI(
        range: DateRange,
        ignoreAnticipatedForPastPersistedDays: Boolean = true
    ): Single<Map<DateTimeDate, UIDayStructure>> {
        // Block infos are queried once for the whole range and looked up by id during each
        // conversion, instead of one query per day.
        return runForRange(range, ignoreAnticipatedForPastPersistedDays).flatMap { dayStructures ->
            singleFromCoroutine { repositories.dayBlockInfos.queryDeprecated(OldQuerySpec.allItems()) }.flatMap { allBlocks ->
                dayStructures.entries.toIterableObservable()
                    .flatMapSingle { (key, value) ->
                        singleFromCoroutine { value.toUI(repositories) { allBlocks.getOfIdOrNull(it) } }.map { key to it }
                    }
                    .toList()
                    .map { it.toMap() }
            }
        }
    }

    fun runForRange(range: DateRange, ignoreAnticipatedForPastPersistedDays: Boolean = true): Single<Map<DateTimeDate, DayStructure>> {
        // Theme infos are loaded once up front, so lookups for every date in the range hit memory
        // rather than the repository.
        return singleFromCoroutine { repositories.dayThemeInfos.queryDeprecated(OldQuerySpec.allItems()) }.flatMap {allDayThemeInfos ->
            zip(
                singleFromCoroutine { GetPersistedDayStructure(repositories).runForRange(range) },
                GetScheduledDateItemsOfRange(range, repositories).runForDayTheme()
            )
                { persistedMap, fromSchedulersMap ->
                    persistedMap to fromSchedulersMap
                }
                .flatMap { (persistedMap, fromSchedulersMap) ->
                    val getDayThemeInfo: (String) -> Maybe<DayThemeInfo> = { dayTheme ->
                        maybeOfNotNull(allDayThemeInfos.getOfIdOrNull(dayTheme))
                    }

                    // flatMapSingle may finish dates out of order, but the result is collected
                    // into a map keyed by date, so order does not matter.
                    range.schedulingSafeIterable.toIterableObservable().flatMapSingle { date ->
                        val persisted = persistedMap[date]
                        // Same rule as runForDate: a persisted past day is returned as stored.
                        if (ignoreAnticipatedForPastPersistedDays && persisted != null && date.isBeforeToday) {
                            singleOf(date to persisted)
                        } else {
                            val excluded = persisted?.excludedThemes ?: emptyList()
                            structureFromThemeSchedulers (
                                themeScheduledDateItems = (fromSchedulersMap[date] ?: emptyList()).filter { !excluded.contains(it.dayTheme) },
                                getDayThemeInfo = getDayThemeInfo,
                                ignoreLowPriorityThemes = persisted != null
                            )
                                .asSingleOfNullable()
                                .flatMap { anticipated ->
                                    mergePersistedAndAnticipated(persisted, anticipated, getDayThemeInfo)
                                }
                                .map { date to it }

                        }
                    }.toList().map { it.toMap() }
                }
        }
    }

    /**
     * Picks whichever side exists, and only calls mergeWithSchedulingResult when both are present.
     */
    private fun mergePersistedAndAnticipated(
        persisted: DayStructure?,
        anticipated: DayStructure?,
        getDayThemeInfo: (String) -> Maybe<DayThemeInfo>
    ): Single<DayStructure> {
        return when {
            // With neither source, the day still gets an empty structure rather than no value.
            persisted == null && anticipated == null -> singleOf(DayStructure.empty())
            persisted == null -> singleOf(anticipated!!)
            anticipated == null -> singleOf(persisted)
            else -> mergeWithSchedulingResult(persisted, anticipated, getDayThemeInfo)
        }
    }

    /**
     * Returns an empty Maybe when no theme survives lookup and filtering, which the callers turn
     * into a null anticipated structure.
     */
    private fun structureFromThemeSchedulers(
        themeScheduledDateItems: List<ScheduledDateItem.DayTheme>,
        getDayThemeInfo: (String) -> Maybe<DayThemeInfo>,
        ignoreLowPriorityThemes: Boolean
    ): Maybe<DayStructure> {
        // distinctBy keeps one item per theme, so a theme scheduled twice is resolved and combined
        // only once.
        return themeScheduledDateItems
            .distinctBy { it.dayTheme }
            .flatMapMaybeEach {
                // A theme whose info is missing yields nothing, and with ignoreLowPriorityThemes a
                // LOW theme is filtered out too.
                getDayThemeInfo(it.dayTheme)
                    .filter(
                        predicate = {
                            if (ignoreLowPriorityThemes) it.priority != DayThemePriority.LOW
                            else true
                        }
                    )
            }
            .filter { it.isNotEmpty() }
            .map {infos ->
                infos.sortedAndRemovedLowPriorityThemes().let { themes ->
                    DayStructure(
                        combinedThemes = themes.map { theme -> theme.id },
                        combinedDayBlocks = themes.combinedDayBlocks(),
                        plans = emptyList(),
                        swipeTemplates = emptyList(),
                        fitIntoDay = 0
                    )
                }
            }
    }
}

/**
 * Example: [A LOW, B non-LOW] becomes [B]; [A LOW, C LOW] stays as both, sorted; a one-element
 * list is returned unchanged even if LOW.
 */
fun List<DayThemeInfo>.sortedAndRemovedLowPriorityThemes(): List<DayThemeInfo> {
    var sorted = this
    if (sorted.size != 1) {
        //drop low priority themes unless nothing else is left
        val removeLow = sorted.filter { it.priority != DayThemePriority.LOW }
        // LOW themes are dropped only when at least one other theme remains, so the day never
        // loses all its themes this way.
        if (removeLow.isNotEmpty()) sorted = removeLow

        // Kotlin's sortedByDescending is stable, so themes sort by priority ordinal (highest
        // first) and keep their sortByOrder order within each priority.
        sorted = sorted.sortByOrder().sortedByDescending { it.priority.ordinal }
    }
    return sorted
}
