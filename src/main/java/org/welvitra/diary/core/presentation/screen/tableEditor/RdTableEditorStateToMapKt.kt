/*
 * Flattens the render data into a string-keyed map with one entry per field, turning rows and the
 * notification into nested maps.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import presentation.communication.renderData.toMap

fun RDTableEditorState.toMap(): Map<String, Any?> {
    // Keys match property names; a null notification maps to a null value rather than being left
    // out.
    return mapOf(
            "rows" to this.rows.map { it.toMap() },
            "isLoading" to this.isLoading,
            "notFound" to this.notFound,
            "saved" to this.saved,
            "saveFailed" to this.saveFailed,
            "renderContent" to this.renderContent,
            "finished" to this.finished,
            "progressIndicatorShown" to this.progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
            "showInAppNotification" to this.showInAppNotification?.toMap()
    )
}
