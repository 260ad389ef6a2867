/*
 * Builds the table editor coordinator under the view type "TableEditor" and triggers the first
 * load.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class TableEditorCoordinator constructor(
        viewState: TableEditorViewState,
        eventComposer: TableEditorEventComposer,
        resultComposer: TableEditorResultComposer
): BaseCoordinator<TableEditorViewState, TableEditorEvent, TableEditorEventComposer>(
        viewType = "TableEditor",
        viewState = viewState,
        eventComposer = eventComposer,
        resultComposer = resultComposer
) {
    /**
     * Event emission is started first, then a load is fired so the table is requested when the
     * coordinator is built.
     */
    init {
        startEventEmission()
        fireEvent(LoadEvent())
    }
}
