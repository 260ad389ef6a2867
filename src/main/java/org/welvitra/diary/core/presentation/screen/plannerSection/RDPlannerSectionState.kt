package org.welvitra.diary.core.presentation.screen.plannerSection

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask

/**
 * Mirrors the view state's lists without the organizer. Every list stays nullable so an unloaded
 * section differs from an empty one.
 */
data class RDPlannerSectionState(
    val upcomingKeyPlannerItems: List<RDUIScheduledItem.Planner>?,
    val inProgressTasks: List<RDUITask>?,
    val todoTasks: List<RDUITask>?,
    val pendingTasks: List<RDUITask>?,
    val ideaTasks: List<RDUITask>?,
    val activeGoals: List<RDUIGoal>?,
    val inactiveGoals: List<RDUIGoal>?) : RDState()
