/*
 * Converts a TimelineViewState into an RDTimelineState. Nested values go through one of two toRD
 * functions, which the import alias keeps apart. The JvmName fixes the name of the generated Java
 * facade class.
 */
@file:JvmName("RDTimelineStateKt")

package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD

fun TimelineViewState.toRD(): RDTimelineState {
    // A null entries list becomes an empty timelines list, and the selected entries are copied
    // into a list.
    return RDTimelineState(
            allowPickingMode = allowPickingMode,
            timelines = (entries ?: emptyList()).map { it.toCoreRD() },
            showEntries = showEntries,
            selectedItems = selectedEntries.toList(),
            pickingMode = mode == Mode.PICKING_ENTRIES,
            switchMode = switchMode,
            selectingUpdated = selectingUpdated,
            notifyReminderSetWithPeriod = notifyReminderSetWithPeriod?.let {
                it.toCoreRD()
            }
    ).apply {
        // The inherited RDState fields are assigned in apply because the superclass is constructed
        // with no arguments.
        renderContent = this@toRD.renderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // The error uses the imported toRD, not the aliased core one, and a null error stays null.
        error = this@toRD.error?.toRD()

    }
}
