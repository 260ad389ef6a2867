/*
 * Chooses how backlog items are grouped and splits a list of scheduled items into BacklogGroup
 * lists in display order. The group extension suspends because it loads each grouping key's full
 * entity from Repositories. Within every group, items are ordered by sortByOrder1. Block, area and
 * journey modes sort groups by item count, largest first, and end with a null-key group for items
 * that lack such a key. Target mode orders groups by the last day of their month or week.
 */
package entity.support.dateScheduler

import component.lastDay
import entity.Area
import entity.Journey
import entity.Organizer
import entity.support.ui.UIScheduledItem
import entity.support.ui.UISchedulingDate
import entity.support.ui.filteringOrganizers
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.weekStart
import utils.sortByOrder1

sealed class BacklogGroupType {
    data object ByArea : BacklogGroupType()
    data object ByTarget : BacklogGroupType()
    data object ByJourney : BacklogGroupType()
    data object ByBlock : BacklogGroupType()
}

/**
 * A key whose repository lookup returns null yields no group, so an item carrying only that key
 * ends up in neither a keyed group nor the null group.
 */
suspend fun BacklogGroupType.group(items: List<UIScheduledItem>, repositories: Repositories) : List<BacklogGroup> {
    val result = when (this) {
        BacklogGroupType.ByBlock -> {
            // Items with no block collect under the null key.
            val groups = items.groupBy { it.timeOfDay.block }
            val infos = groups.keys
                .filterNotNull()
                .toList()
                .mapNotNull { block -> repositories.dayBlockInfos.getItem(block.item.id) }
            infos
                .map { info ->
                    BacklogGroup.ByBlock(info, items = groups[groups.keys.first { it?.item?.id == info.id }]!!.sortByOrder1())
                }
                .sortedByDescending { it.items.size }
                .plus(
                    groups[null]?.let { items ->
                        BacklogGroup.ByBlock(null, items = items.sortByOrder1())
                    }
                )
                .filterNotNull()
        }

        BacklogGroupType.ByArea -> {
            // Gathers area organizers from all items, so an area repeats once per item carrying it
            // until distinct below; an item with two areas lands in both groups.
            val organizers: List<Area> = items.flatMap { it.filteringOrganizers }.filter { it.model is AreaModel }
                    .map { it.id }.mapNotNull { repositories.areas.getItem(it) }

            // Items with no area organizer form the trailing null group, which is appended even
            // when empty.
            organizers
                .distinct()
                .map { BacklogGroup.ByArea(it, it.let { area -> items.filter { item -> item.filteringOrganizers.any { organizer -> organizer.model is AreaModel && organizer.id == area.id } }.sortByOrder1() }) }
                .sortedByDescending { it.items.size }
                    .plus(
                        items.filter { it.filteringOrganizers.none  { organizer -> organizer.model is AreaModel } }.let { remain -> BacklogGroup.ByArea(null, remain.sortByOrder1()) }
                    ).filterNotNull()
        }
        BacklogGroupType.ByJourney -> {
            // Projects and activities both count as journeys and are resolved through
            // repositories.getItem as Organizers; the cast to Journey in the map step throws for
            // any result that is not one.
            val organizers: List<Organizer> = items.flatMap { it.filteringOrganizers }.filter { it.model is ProjectModel || it.model is ActivityModel }
                .mapNotNull { repositories.getItem(it) }

            // Membership here matches on organizer id alone, without the model check used for
            // areas; items with neither a project nor an activity go to the appended null group,
            // even if it is empty.
            organizers
                .distinct()
                .map { BacklogGroup.ByJourney(it as Journey, items.filter { item -> item.filteringOrganizers.any { organizer -> organizer.id == it.id } }.sortByOrder1()) }
                .sortedByDescending { it.items.size }
                .plus(
                    items.filter { it.filteringOrganizers.none { organizer -> organizer.model is ProjectModel || organizer.model is ActivityModel} }.let { remain -> BacklogGroup.ByJourney(null, remain.sortByOrder1()) }
                ).filterNotNull()
        }
        BacklogGroupType.ByTarget -> {
            val weekStart = repositories.weekStart
            // Every item is cast to a backlog date, so an item scheduled any other way throws a
            // ClassCastException.
            val groups = items.groupBy { (it.schedulingDate as UISchedulingDate.Backlog).target }
            // sortedBy is stable, so targets ending on the same day keep their first-seen order.
            groups.map { (key, value) -> BacklogGroup.ByTarget((key), value.sortByOrder1()) }
                .sortedBy {
                    // Targets without a date go last
                    when (it.target) {
                        null -> Long.MAX_VALUE
                        is SchedulingTarget.Month -> it.target.month.lastDay.noTzMillis
                        is SchedulingTarget.Week -> it.target.week.lastDay(weekStart).noTzMillis
                    }
                }
        }
    }
    return result
}
