/*
 * Flattens the render snapshot into a string-keyed map with one key per property, covering both
 * the screen fields and the inherited render flags. Nested render objects become maps too, and
 * null values stay null.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import presentation.communication.renderData.toMap

fun RDEditSchedulerState.toMap(): Map<String, Any?> = mapOf(
    "isNew" to isNew,
    "editingUI" to editingUI?.toMap(),
    "persistedData" to persistedData,
    "scheduledDateItems" to scheduledDateItems?.toMap(),
    "notFoundOrDeleted" to notFoundOrDeleted,
    "loadingScheduledDateItem" to loadingScheduledDateItem,
    "dataModifiedElsewhere" to dataModifiedElsewhere,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
