/*
 * Flattens edit-goal render data into a string-keyed map, nesting the goal, the scheduler lists
 * and the notification as maps and adding the inherited base-state fields.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import presentation.communication.renderData.RDUIScheduler
import presentation.communication.renderData.toMap

/**
 * Null nested values stay as null entries rather than being left out.
 */
fun RDEditGoalState.toMap(): Map<String, Any?> = mapOf(
    "persistedUI" to persistedUI?.toMap(),
    "persistedData" to persistedData,
    "notFoundOrDeleted" to notFoundOrDeleted,
    "dataModifiedElsewhere" to dataModifiedElsewhere,
    "subtaskSchedulers" to subtaskSchedulers?.mapValues { it.value.map(RDUIScheduler::toMap) },
    // RDState
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap(),
)
