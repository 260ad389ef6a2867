package org.welvitra.diary.core.presentation.screen.todo

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDTodoInfo
import org.welvitra.diary.core.presentation.communication.renderData.RDUIPhoto

data class RDTodoState(
    val selectedDate: RDDateTimeDate?,
    val todoSectionsSizeChanged: Int?,
    val photos: List<RDUIPhoto>,
    val photosUpdated: Boolean,
    val todoInfo: RDTodoInfo?,
    val currentSectionEndDate: RDDateTimeDate?
) : RDState()
