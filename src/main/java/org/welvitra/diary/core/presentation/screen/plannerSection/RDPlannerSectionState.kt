package org.welvitra.diary.core.presentation.screen.plannerSection

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUITask
import presentation.communication.renderData.RDInAppNotification
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIGoal
import presentation.communication.renderData.toRDUIPlannerItem
import presentation.communication.renderData.toRDUITask

/**
 * Mapped render form of the planner section. Mirrors the view state's lists without the
 * organizer. Every list stays nullable so an unloaded section differs from an empty one; a null
 * list is carried through as null, not turned into an empty list.
 */
data class RDPlannerSectionState(
    val upcomingKeyPlannerItems: List<RDUIScheduledItem.Planner>?,
    val inProgressTasks: List<RDUITask>?,
    val todoTasks: List<RDUITask>?,
    val pendingTasks: List<RDUITask>?,
    val ideaTasks: List<RDUITask>?,
    val activeGoals: List<RDUIGoal>?,
    val inactiveGoals: List<RDUIGoal>?) : RDState()

/**
 * Each list is mapped only if present, so null stays null.
 */
fun PlannerSectionViewState.toRD() = RDPlannerSectionState(
    upcomingKeyPlannerItems = upcomingKeyPlannerItems?.map{ it.toRDUIPlannerItem() },
    inProgressTasks = inProgressTasks?.map { it.toRDUITask() },
    todoTasks = todoTasks?.map { it.toRDUITask() },
    pendingTasks = pendingTasks?.map { it.toRDUITask() },
    ideaTasks = ideaTasks?.map { it.toRDUITask() },
    activeGoals = activeGoals?.map { it.toRDUIGoal() },
    inactiveGoals = inactiveGoals?.map { it.toRDUIGoal() })
    .also {
        // Flags are copied after construction because they are not constructor parameters.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
