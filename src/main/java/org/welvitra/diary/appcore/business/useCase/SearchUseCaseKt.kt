package org.welvitra.diary.appcore.business.useCase

import business.data.search.SearchSpec
import business.data.search.toSearchQuerySpec

import entity.Entity
import entity.EntityIndex
import entity.toUnderlyingEntityItem
import entity.support.ui.UIEntity
import entity.support.ui.toUI

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import operation.timeline.ExtractTimelineDayOfDay

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

import presentation.TimelineItem

/**
 * Resolve each EntityIndex to its underlying Entity and package it up as a UIEntity, in parallel.
 * Indexes whose underlying entity is missing are dropped silently.
 */
internal suspend fun List<EntityIndex>.toUnderlyingUEntities(
    repositories: Repositories,
): List<UIEntity<out Entity>> {
    val items = coroutineScope {
        map { async { repositories.getItem(it.toUnderlyingEntityItem()) } }.awaitAll()
    }.filterNotNull()
    // Entities whose toUI gives null are dropped as well.
    val uis = coroutineScope {
        items.map { async { it.toUI(repositories, false) } }.awaitAll()
    }.filterNotNull()
    return uis
}

/**
 * Build timeline days for a Timeline search spec.
 *
 * One limit-bounded query is run and its rows are grouped by `dateOnTimeline`; each day is then
 * turned into a `TimelineItem.Day` by `ExtractTimelineDayOfDay`, all days in parallel. Days that
 * come out empty are dropped.
 *
 * `hasMore` is `true` whenever the number of rows returned equals the limit. Since the last day
 * group may then be incomplete, it is dropped so the next page can pick it up whole.
 */
internal suspend fun buildTimelineSearchDays(
    spec: SearchSpec.Timeline,
    limit: Long,
    repositories: Repositories,
): Pair<List<TimelineItem.Day>, Boolean> {
    val querySpec = spec.toSearchQuerySpec(limit, repositories)
    val rows = repositories.entityIndexes.query(querySpec)
    val hasMore = rows.size.toLong() == limit

    // Rows without dateOnTimeline are left out. groupBy keeps dates in first-seen row order, so
    // dropLast removes the date met last in the query results.
    val safeGroups = rows
        .filter { it.dateOnTimeline != null }
        .groupBy { it.dateOnTimeline!! }
        .toList()
        .let { groups ->
            if (hasMore) groups.dropLast(1) else groups
        }

    // Doubling repeats, for example 50, 100, 200, until a second day appears or fewer rows than
    // the limit come back.
    if (safeGroups.isEmpty() && hasMore) {
        // All fetched rows fell on a single day: retry with a doubled limit.
        return buildTimelineSearchDays(spec, limit * 2, repositories)
    }

    val days = coroutineScope {
        safeGroups.map { (date, dayRows) ->
            async {
                // distinct fetches each timeline record once even when several rows of the day
                // point to it.
                val records = dayRows
                    .mapNotNull { it.timelineRecord }
                    .distinct()
                    .let { ids ->
                        coroutineScope {
                            ids.map { id -> async { repositories.timelineRecords.getItem(id) } }.awaitAll()
                        }.filterNotNull()
                    }
                // A null or empty day is dropped, so the result can hold fewer days than
                // safeGroups.
                ExtractTimelineDayOfDay(
                    records,
                    date,
                    repositories,
                ).run()?.takeIf { !it.isEmpty() }
            }
        }.awaitAll().filterNotNull()
    }.let { kept ->
        if (spec.latestFirst) kept.sortedByDescending { it.date } else kept.sortedBy { it.date }
    }

    return days to hasMore
}
