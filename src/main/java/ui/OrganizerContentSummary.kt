package ui

import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask

/**
 * Summary of organizer content by entity type
 */
data class OrganizerContentSummary(
        val plannerItems: List<UIScheduledItem.Planner>,
        val activeTasks: List<UITask>,
        val activeGoals: List<UIGoal>,
        val activeHabits: List<UIHabit>,
        val notes: NotesSummary,
        val others: OrganizerOthersSummary
)
