/*
 * Render data for the backlog tasks screen; only the task list is a constructor field, and the
 * other render fields come from RDState.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIDateScheduler

data class RDBacklogTasksState (
        val tasks: List<RDUIDateScheduler>

): RDState()
