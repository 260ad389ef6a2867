/*
 * Flattens an RDPlannerSectionState into a string-keyed map, converting each list element and the
 * in-app notification through their own toMap extensions.
 */
package org.welvitra.diary.core.presentation.screen.plannerSection

import presentation.communication.renderData.toMap

/**
 * A null list or a null notification stays null in the map rather than becoming empty, while the
 * flags and renderContent pass through unchanged.
 */
fun RDPlannerSectionState.toMap() = mapOf(
    "upcomingKeyPlannerItems" to upcomingKeyPlannerItems?.map { it.toMap() },
    "inProgressTasks" to inProgressTasks?.map { it.toMap() },
    "todoTasks" to todoTasks?.map { it.toMap() },
    "pendingTasks" to pendingTasks?.map { it.toMap() },
    "ideaTasks" to ideaTasks?.map { it.toMap() },
    "activeGoals" to activeGoals?.map { it.toMap() },
    "inactiveGoals" to inactiveGoals?.map { it.toMap() },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
