/*
 * Converts a backlog view state into render data by mapping each task, then copying the flag
 * fields onto the new object.
 */
@file:JvmName("RDBacklogTasksStateKt")

package org.welvitra.diary.core.presentation.screen.backlogTasks

import presentation.communication.renderData.toRDUIDateScheduler

fun BacklogTasksViewState.toRD(): RDBacklogTasksState {
    return RDBacklogTasksState(
            tasks = tasks.map { it.toRDUIDateScheduler() }
    ).apply {
        renderContent = toRenderContent
        // this@toRD points to the source view state; a plain finished would resolve to the new
        // object's own field.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    }
}
