/*
 * Holds a journey card's organizer together with four content lists: upcoming planner items,
 * tasks, goals and habits. gotData swaps all four lists in one call and then triggers
 * renderContent.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import entity.Organizer
import entity.support.Item
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import org.welvitra.diary.core.component.architecture.ViewState

class JourneyCardContentViewState(
    val organizer: Item<Organizer>,
    var upcoming: List<UIScheduledItem.Planner> = listOf(),
    var tasks: List<UITask> = listOf(),
    var goals: List<UIGoal> = listOf(),
    var habits: List<UIHabit> = listOf(),
): ViewState() {

    /**
     * Mutates and returns this same instance rather than a copy, so every holder of the reference
     * sees the new lists. renderContent runs only after all four lists are assigned.
     */
    fun gotData(upcoming: List<UIScheduledItem.Planner>, tasks: List<UITask>, goals: List<UIGoal>, habits: List<UIHabit>): JourneyCardContentViewState {
        this.upcoming = upcoming
        this.tasks = tasks
        this.goals = goals
        this.habits = habits
        renderContent()
        return this
    }
}
