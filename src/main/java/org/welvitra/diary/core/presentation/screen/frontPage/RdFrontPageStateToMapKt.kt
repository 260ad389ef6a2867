/*
 * Flattens an RDFrontPageState into a string-keyed map whose keys match the property names,
 * converting nested ids, bulletin items and the notification with their own toMap.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import presentation.communication.renderData.toMap

/**
 * A null notification still produces its key, mapped to null, and an empty bulletin list maps to
 * an empty list.
 */
fun RDFrontPageState.toMap(): Map<String, Any?> = mapOf(
    "timelineViewId" to timelineViewId.toMap(),
    "dashboardViewId" to dashboardViewId.toMap(),
    "onPickingEntries" to onPickingEntries,
    "onPickingEntriesToggled" to onPickingEntriesToggled,
    "queryTodosSuccess" to queryTodosSuccess,
    "todoEmpty" to todoEmpty,
    "sortDateCreatedDescending" to sortDateCreatedDescending,
    "bulletinItems" to bulletinItems.map { it.toMap() },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
