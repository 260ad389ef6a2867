/*
 * Holds the mutable state of the add-planner-item screen. Each update method changes fields in
 * place and returns the same instance through apply, so calls can chain. Most update methods end
 * with renderContent. toRenderPlannerLine and toSetDefaultTimeOfDay act as one-shot signals that
 * resetTransientState clears. History loads in two steps: startedLoadingHistory records the
 * request, and gotHistory accepts only results that match it.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import component.UIBlockFilter
import component.nlp.NLPLineOutput
import component.nlp.NLPParser
import entity.Organizer
import entity.support.Item
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduledItem
import entity.support.ui.UIScheduler
import entity.support.ui.UITask
import entity.support.ui.UITimeOfDay
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.screen.addPlannerItem.AddPlannerItemConfigs
import ui.UIScheduledItemInfo
import utils.NonEmptyList
import value.ScheduledItemType

/**
 * The nullable lists stay null until their got call arrives, which keeps "not loaded yet" apart
 * from an empty result.
 */
class AddPlannerItemViewState(
        val configs: AddPlannerItemConfigs,
        var nlpParser: NLPParser? = null,
        var plannerLine: NLPLineOutput? = null,
        var toRenderPlannerLine: Boolean = false,
        var toSetDefaultTimeOfDay: UITimeOfDay? = null,
        var mode: AddPlannerItemMode = AddPlannerItemMode.NewPlannerItem,
        var activeTasks: List<UITask>? = null,
        var activeGoals: List<UIGoal>? = null,
        var habits: List<UIHabit>? = null,
        var selectedHabitFilter: Item<out Organizer>? = null,
        var selectedHabit: UIHabit? = null,
        var habitSchedulers: List<UIScheduler> = emptyList(),
        var selectedScheduler: UIScheduler? = null,
        var habitItemInfo: UIScheduledItemInfo? = null,
        var historyItems: List<UIScheduledItem.Planner>? = null,
        var historyBlock: UIBlockFilter = UIBlockFilter.AllDay,
        var initialHistoryBlockId: String? = null,
        var historyTypes: NonEmptyList<ScheduledItemType>? = null,
        var historyHasMore: Boolean = true,
        var historyLimit: Long = 100L
): ViewState() {

    /**
     * Clears only the one-shot signals set by updatePlannerInputLine and gotDefaultValues.
     * plannerLine and the default time value are not rendered again, but plannerLine itself is
     * kept.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        toRenderPlannerLine = false
        toSetDefaultTimeOfDay = null
    }


    /**
     * Unlike the other updates, storing the parser does not call renderContent.
     */
    fun gotParser(parser: NLPParser): AddPlannerItemViewState = this.apply {
        nlpParser = parser
    }

    fun updatePlannerInputLine(inputLine: NLPLineOutput) = this.apply {
        toRenderPlannerLine = true
        plannerLine = inputLine
        renderContent()
    }

    fun gotDefaultValues(defaultTimeOfDay: UITimeOfDay) = this.apply {
        toSetDefaultTimeOfDay = defaultTimeOfDay
        renderContent()
    }

    fun switchMode(newMode: AddPlannerItemMode) = this.apply {
        mode = newMode
        renderContent()
    }

    fun gotTasks(tasks: List<UITask>) = this.apply {
        activeTasks = tasks
        renderContent()
    }

    fun gotGoals(goals: List<UIGoal>) = this.apply {
        activeGoals = goals
        renderContent()
    }

    fun gotHabits(habits: List<UIHabit>) = this.apply {
        this.habits = habits
        renderContent()
    }

    /**
     * Clearing the habit also drops its schedulers, selected scheduler and item info. A non-null
     * habit keeps the previous ones until gotSchedulers replaces them.
     */
    fun selectHabit(habit: UIHabit?) = this.apply {
        selectedHabit = habit
        if (habit == null) {
            habitSchedulers = emptyList()
            selectedScheduler = null
            habitItemInfo = null
        }
        renderContent()
    }

    fun updateHabitFilter(filter: Item<out Organizer>?) = this.apply {
        selectedHabitFilter = filter
        renderContent()
    }

    /**
     * The first scheduler becomes selected, and an empty list selects null. Item info is copied
     * from the first scheduler only when none is set yet, so info already edited survives a reload
     * of the schedulers.
     */
    fun gotSchedulers(schedulers: List<UIScheduler>) = this.apply {
        habitSchedulers = schedulers
        selectedScheduler = schedulers.firstOrNull()
        if (habitItemInfo == null && schedulers.isNotEmpty()) {
            habitItemInfo = schedulers.first().itemInfo
        }
        renderContent()
    }

    /**
     * Choosing a scheduler replaces any edited item info with that scheduler's own.
     */
    fun selectScheduler(scheduler: UIScheduler) = this.apply {
        selectedScheduler = scheduler
        habitItemInfo = scheduler.itemInfo
        renderContent()
    }

    fun updateHabitItemInfo(itemInfo: UIScheduledItemInfo) = this.apply {
        habitItemInfo = itemInfo
        renderContent()
    }

    /**
     * Records the request without rendering so that gotHistory can match incoming results against
     * it.
     */
    fun startedLoadingHistory(block: UIBlockFilter, limit: Long, types: NonEmptyList<ScheduledItemType>?) = this.apply {
        historyBlock = block
        historyLimit = limit
        historyTypes = types
    }

    /**
     * Example: a request with limit 200 followed by a late response for limit 100 leaves the state
     * unchanged. Types are not part of this comparison.
     */
    fun gotHistory(history: List<UIScheduledItem.Planner>, hasMore: Boolean, limit: Long, block: UIBlockFilter) = this.apply {
        // Only accept results matching the most recently requested history
        if (historyLimit == limit && historyBlock == block) {
            historyItems = history
            historyHasMore = hasMore
            renderContent()
        }
    }

}
