/*
 * Serializable render-data snapshot of organizer content: lists of scheduled planner items and of
 * active tasks, goals and habits, plus one notes summary and one others summary.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDOrganizerContentSummary(
    val plannerItems: List<RDUIScheduledItem>,
    val activeTasks: List<RDUITask>,
    val activeGoals: List<RDUIGoal>,
    val activeHabits: List<RDUIHabit>,
    val notes: RDNotesSummary,
    val others: RDOrganizerOthersSummary
)
