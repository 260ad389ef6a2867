/*
 * Flattens a timeline render state into a string-keyed map with one entry per state property.
 * Nested objects are turned into maps by their own toMap extensions.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.presentation.communication.renderData.toMap
import presentation.communication.renderData.toMap

/**
 * Keys repeat the property names. Timelines are converted element by element, while selectedItems
 * passes through unconverted. A null reminder period or error gives a null value under its key
 * rather than a missing key.
 */
fun RDTimelineState.toMap(): Map<String, Any?> = mapOf(
            "allowPickingMode" to allowPickingMode,
            "timelines" to timelines.map { it.toMap() },
            "showEntries" to showEntries,
            "selectedItems" to selectedItems,
            "pickingMode" to pickingMode,
            "switchMode" to switchMode,
            "selectingUpdated" to selectingUpdated,
            "notifyReminderSetWithPeriod" to notifyReminderSetWithPeriod?.toMap(),
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "error" to error?.toMap(),
        )
