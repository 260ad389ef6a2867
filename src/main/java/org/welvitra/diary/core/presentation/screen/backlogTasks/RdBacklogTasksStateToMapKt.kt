/*
 * Flattens backlog render state into a string-keyed map whose keys match the property names,
 * turning each task into a nested map with its own toMap.
 */
@file:JvmName("RdBacklogTasksStateToMapKt")

package org.welvitra.diary.core.presentation.screen.backlogTasks

import presentation.communication.renderData.toMap

fun RDBacklogTasksState.toMap(): Map<String, Any?> {
    return mapOf(
            "tasks" to tasks.map { it.toMap() },
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged
    )
}
