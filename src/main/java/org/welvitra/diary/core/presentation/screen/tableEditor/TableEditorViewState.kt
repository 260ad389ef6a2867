/*
 * Screen state for the table editor, holding its configs, the table rows of attributed text, and
 * flags for loading, not-found and save outcome. setRows swaps the rows and triggers a render, and
 * resetTransientState clears the save flags.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import component.textBody.superEditor.SEAttributedText
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.configs.TableEditorConfigs

class TableEditorViewState(
    val configs: TableEditorConfigs,
    var rows: List<List<SEAttributedText>> = emptyList(),
    var isLoading: Boolean = true,
    var notFound: Boolean = false,
    var saved: Boolean = false,
    var saveFailed: Boolean = false
): ViewState() {
    // Replaces the rows and requests a content render.
    @JvmName("setRows_2")
    fun setRows(newRows: List<List<SEAttributedText>>): TableEditorViewState = apply {
        rows = newRows
        renderContent()
    }

    /**
     * Runs the base reset first, then clears only the save outcome flags; rows, isLoading and
     * notFound are kept.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        saved = false
        saveFailed = false
    }
}
