/*
 * Holds the day planner screen's mutable state. Each update method stores its data, calls
 * renderContent and returns the same instance, so calls can be chained. The block suggestions and
 * the day-structure flag are one-shot signals that resetTransientState clears. All other fields
 * survive a reset.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import entity.support.ui.UIDayBlock
import entity.support.ui.UIScheduledItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.planner.TodayPlannerViewConfig
import ui.DayPlan

class DayPlannerViewState(
        var dayPlan: DayPlan? = null,
        var toSuggestUpdateBlocks: List<UIDayBlock>? = null,
        var overdueItemCount: Int? = null,
        var unknownDate: List<UIScheduledItem>? = null,
        var backlogThisWeek: List<UIScheduledItem>? = null,
        var backlogThisMonth: List<UIScheduledItem>? = null,
        var dayStructureChanged: Boolean = false,
        var todayViewConfig: TodayPlannerViewConfig? = null
) : ViewState() {
    /**
     * Clears only the one-shot signals; the plan, counts, backlogs and view config stay as they
     * were.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        toSuggestUpdateBlocks = null
        dayStructureChanged = false
    }

    fun gotData(dayPlan: DayPlan, todayViewConfig: TodayPlannerViewConfig?): DayPlannerViewState {
        this.dayPlan = dayPlan
        // Set on every new plan so the next render sees that the day's blocks changed; a reset
        // turns it off again.
        dayStructureChanged = true
        this.todayViewConfig = todayViewConfig
        renderContent()
        return this
    }

    fun todayViewConfigUpdated(config: TodayPlannerViewConfig): DayPlannerViewState {
        todayViewConfig = config
        renderContent()
        return this
    }

    fun suggestUpdateBlocks(blocks: List<UIDayBlock>): DayPlannerViewState {
        toSuggestUpdateBlocks = blocks
        renderContent()
        return this
    }

    fun gotNeedAttentionScheduledDateItems(overdueItems: Map<DateTimeDate, List<UIScheduledItem>>,
                                           unknownDate: List<UIScheduledItem>,
                                           backlogThisWeek: List<UIScheduledItem>,
                                           backlogThisMonth: List<UIScheduledItem>
    ): DayPlannerViewState {
        // Flattens the per-date map into a single total: two dates with 3 and 2 items give 5, and
        // an empty map gives 0.
        overdueItemCount = overdueItems.values.sumOf { it.size }
        // An empty list is stored as null, while the backlog lists below keep empty lists as they
        // are.
        this.unknownDate = if (unknownDate.isEmpty()) null else unknownDate
        this.backlogThisWeek = backlogThisWeek
        this.backlogThisMonth = backlogThisMonth
        renderContent()
        return this
    }
}
