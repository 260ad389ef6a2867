/*
 * Render-data snapshot of the task editor: the persisted task in UI and serialized form, not-found
 * and modified-elsewhere flags, and optional files to add and subtask schedulers.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIJIFile
import presentation.communication.renderData.RDUIScheduler
import presentation.communication.renderData.RDUITask

data class RDEditTaskState(
    val persistedUI: RDUITask?,
    val persistedData: String?,
    val notFoundOrDeleted: Boolean,
    val dataModifiedElsewhere: Boolean,
    val toAddFiles: List<RDUIJIFile>? = null,
    val subtaskSchedulers: Map<String, List<RDUIScheduler>>? = null

): RDState()
