package org.welvitra.diary.core.presentation.screen.scheduleSelection

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDMoveOrDuplicateSuggestion
import presentation.communication.renderData.RDSchedulingDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIDayBlock
import presentation.communication.renderData.RDUIDayBlockInfo
import presentation.communication.renderData.RDUIDayStructure
import presentation.communication.renderData.RDUIDayThemeInfo

/**
 * Nullable fields follow LoadPlanModeSuggestions.Success, where a date without a concrete day also
 * has no day structure; the move-or-duplicate fields are carried separately.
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
