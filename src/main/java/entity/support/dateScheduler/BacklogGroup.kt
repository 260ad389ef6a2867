/*
 * Holds a group of backlog items. Each variant carries its grouping key, which is an area, target,
 * journey or day block, and that key may be null.
 */
package entity.support.dateScheduler

import entity.Area
import entity.DayBlockInfo
import entity.Journey
import entity.support.ui.UIScheduledItem

/**
 * Each variant overrides the open items property with its own constructor property.
 */
sealed class BacklogGroup(open val items: List<UIScheduledItem>) {
    data class ByArea(val area: Area?, override val items: List<UIScheduledItem>) : BacklogGroup(items)
    data class ByTarget(val target: SchedulingTarget?, override val items: List<UIScheduledItem>) : BacklogGroup(items)
    data class ByJourney(val journey: Journey?, override val items: List<UIScheduledItem>) : BacklogGroup(items)
    data class ByBlock(val block: DayBlockInfo?, override val items: List<UIScheduledItem>) : BacklogGroup(items)
}
