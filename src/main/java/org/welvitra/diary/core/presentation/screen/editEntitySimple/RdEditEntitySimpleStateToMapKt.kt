/*
 * Flattens the render snapshot into a string-keyed map with one entry per field, keyed by the
 * field's own name.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import presentation.communication.renderData.toMap

fun RDEditEntitySimpleState.toMap() = mapOf(
        "ui" to ui?.toMap(),
        "data" to data,
        "isNew" to isNew,
        "dataModifiedElsewhere" to dataModifiedElsewhere,
        "notFoundOrDeleted" to notFoundOrDeleted,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
)
