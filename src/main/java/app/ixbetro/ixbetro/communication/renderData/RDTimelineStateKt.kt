/*
 * Maps the core TimelineViewState into RDTimelineState and hands each nested value to its own toRD
 * extension.
 */
@file:JvmName("RDTimelineStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.feature.timeline.Mode
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState

/**
 * Null entries become an empty list, and the selected entries are turned into a List. The mode
 * enum collapses to a pickingMode flag that is true only for PICKING_ENTRIES. A null period or
 * error stays null.
 */
fun TimelineViewState.toRD(): RDTimelineState {
    return RDTimelineState(
        allowPickingMode = allowPickingMode,
        timelines = entries?.map { it.toRD() } ?: emptyList(),
        renderContent = renderContent,
        showEntries = showEntries,
        selectedItems = selectedEntries.toList(),
        pickingMode = mode == Mode.PICKING_ENTRIES,
        switchMode = switchMode,
        selectingUpdated = selectingUpdated,
        notifyReminderSetWithPeriod = notifyReminderSetWithPeriod?.toRD(),
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
