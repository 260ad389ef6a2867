/*
 * Flattens an RDExportPDFState into a string-keyed map, and each key is named after the property
 * it holds.
 */
package org.welvitra.diary.core.presentation.screen.exportPDF

import presentation.communication.renderData.toMap

fun RDExportPDFState.toMap(): Map<String, Any?> {
    // Nested values become maps through their own toMap, the documents list becomes a list of
    // maps, and a missing fontFile or showInAppNotification is stored as a null value.
    return mapOf(
        "options" to this.options.toMap(),
        "state" to this.state.toMap(),
        "startExporting" to this.startExporting,
        "documents" to this.documents.map { it.toMap() },
        "fontFile" to this.fontFile?.toMap(),
        "renderContent" to this.renderContent,
        "finished" to this.finished,
        "progressIndicatorShown" to this.progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
        "showInAppNotification" to this.showInAppNotification?.toMap()
    )
}
