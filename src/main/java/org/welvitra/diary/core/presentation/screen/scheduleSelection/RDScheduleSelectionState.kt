/*
 * Defines the render-data snapshot of the schedule selection screen and the mapping that builds it
 * from ScheduleSelectionViewState. Each view-state field is converted by its own toRD-style
 * function, and the shared RDState properties are copied over after construction.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDMoveOrDuplicateSuggestion
import presentation.communication.renderData.RDSchedulingDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIDayBlock
import presentation.communication.renderData.RDUIDayBlockInfo
import presentation.communication.renderData.RDUIDayStructure
import presentation.communication.renderData.RDUIDayThemeInfo
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDayThemeInfo
import presentation.communication.renderData.toRDUITimeBlockInfo

/**
 * Lists may be empty, and the nullable fields stay null whenever the matching view-state field is
 * null.
 */
data class RDScheduleSelectionState(
    val selectedDate: RDSchedulingDate,
    val selectedConcreteDate: RDDateTimeDate?,
    val selectedDateDayStructure: RDUIDayStructure?,
    val blockSuggestions: List<RDUIDayBlock>,
    val allThemes: List<RDUIDayThemeInfo>,
    val allBlocks: List<RDUIDayBlockInfo>,
    val moveOrDuplicate: Boolean,
    val moveOrDuplicateSuggestions: List<RDMoveOrDuplicateSuggestion>
): RDState()

/**
 * availableThemes and availableBlocks are renamed to allThemes and allBlocks here, and blocks go
 * through toRDUITimeBlockInfo.
 */
fun ScheduleSelectionViewState.toRD() =
    RDScheduleSelectionState(
        selectedDate = selectedDate.toRD(),
        selectedConcreteDate = selectedConcreteDate?.toRD(),
        selectedDateDayStructure = selectedDateDayStructure?.toRD(),
        blockSuggestions = blockSuggestions.map { it.toRD() },
        allThemes = availableThemes.map { it.toRDUIDayThemeInfo() },
        allBlocks = availableBlocks.map { it.toRDUITimeBlockInfo() },
        moveOrDuplicate = moveOrDuplicate,
        moveOrDuplicateSuggestions = moveOrDuplicateSuggestions.map { it.toRD() }
    ).also {
        // These RDState properties are not constructor parameters, so they are assigned inside
        // also on the new instance before it is returned.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        // A null notification stays null rather than being converted.
        it.showInAppNotification = showInAppNotification?.toRD()
    }
