package org.welvitra.diary.core.presentation.screen.editTodo

import presentation.communication.renderData.RDDateTimeDate
import org.welvitra.diary.core.presentation.communication.renderData.RDEditTodoParams
import presentation.communication.renderData.RDEntity
import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIPhoto

/**
 * As a data class, equality and copy cover only these constructor fields, not the RDState
 * properties set in toRD's apply block.
 */
data class RDEditTodoState(
    val isNew: Boolean,
    val isToWrite: Boolean,
    val params: RDEditTodoParams,
    val dueTimeMessage: String?,
    val toAdvanceMode: Boolean,
    val photos: List<RDUIPhoto>,
    val photosUpdated: Boolean,
    val place: String?,
    val notifyStartTimeIsNeeded: Boolean,
    val notifyNewItemDone: Boolean,
    val canRepeatDaily: Boolean,
    val canRepeatWeekly: Boolean,
    val canRepeatMonthly: Boolean,
    val template: RDEntity?,
    val id: String?,
    val currentSectionEndDate: RDDateTimeDate?
): RDState() {
}
