package org.welvitra.diary.core.presentation.screen.scheduleSelection

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDayThemeInfo
import presentation.communication.renderData.toRDUITimeBlockInfo

/**
 * Builds the render data for this screen. The four flags and the notification are set after
 * construction rather than passed in, and a null notification stays null.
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
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
