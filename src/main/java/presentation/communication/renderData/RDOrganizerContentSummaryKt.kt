/*
 * Builds the serializable RDOrganizerContentSummary from an OrganizerContentSummary by passing
 * each list element and both summaries through their own converters; map keeps each list's order
 * and length.
 */
@file:JvmName("RDOrganizerContentSummaryKt")

package presentation.communication.renderData

import ui.OrganizerContentSummary

fun OrganizerContentSummary.toRD() : RDOrganizerContentSummary {
    return RDOrganizerContentSummary(
        plannerItems = plannerItems.map{it.toRDUIScheduledItem()},
        activeTasks = activeTasks.map{it.toRDUITask()},
        activeGoals = activeGoals.map{it.toRDUIGoal()},
        activeHabits = activeHabits.map{it.toRDUIHabit()},
        notes = notes.toRD(),
        others = others.toRD()
    )
}
