/*
 * Render data for the table editor: each row's cells as strings, plus loading, not-found and
 * save-outcome flags.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTableEditorRow

data class RDTableEditorState(
    val rows: List<RDTableEditorRow>,
    val isLoading: Boolean,
    val notFound: Boolean,
    val saved: Boolean,
    val saveFailed: Boolean
): RDState()
