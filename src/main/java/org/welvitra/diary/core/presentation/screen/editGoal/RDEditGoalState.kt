/*
 * Render data for the goal edit screen: the persisted goal in UI form and as a string, two status
 * flags and optional scheduler lists by key.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIGoal
import presentation.communication.renderData.RDUIScheduler

/**
 * Only subtaskSchedulers has a default (null), so callers may leave it out.
 */
data class RDEditGoalState(
    val persistedUI: RDUIGoal?,
    val persistedData: String?,
    val notFoundOrDeleted: Boolean,
    val dataModifiedElsewhere: Boolean,
    val subtaskSchedulers: Map<String, List<RDUIScheduler>>? = null,
) : RDState()
