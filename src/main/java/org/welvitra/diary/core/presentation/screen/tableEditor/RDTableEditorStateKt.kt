/*
 * Converts the editor's view state into render data: every cell is turned into its serializable
 * form and stringified, and the four flags copy across. The shared RDState fields are assigned
 * after construction because the constructor only takes the editor-specific values.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import presentation.communication.renderData.RDTableEditorRow
import presentation.communication.renderData.toRD
import serializable.toSerializable

fun TableEditorViewState.toRD(): RDTableEditorState {
    val rd = RDTableEditorState(
            rows = this.rows.map { row -> RDTableEditorRow(row.map { it.toSerializable().stringify() }) },
            isLoading = this.isLoading,
            notFound = this.notFound,
            saved = this.saved,
            saveFailed = this.saveFailed
    )
    rd.renderContent = this.toRenderContent
    rd.finished = this.finished
    rd.progressIndicatorShown = this.progressIndicatorShown
    rd.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
    // A missing notification stays null rather than being converted.
    rd.showInAppNotification = this.showInAppNotification?.toRD()
    return rd
}
