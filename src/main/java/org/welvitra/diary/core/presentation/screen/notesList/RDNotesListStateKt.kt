/*
 * Builds the render snapshot from the view state, converting the notes, the filters and the
 * selected filter to render types.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUINote

fun NotesListViewState.toRD(): RDNotesListState {
	val notification = showInAppNotification?.toRD()
	return RDNotesListState(
		uiNotes?.map { it.toRDUINote() },
		filterOptions.map { it.toRD() },
		filter?.toRD(),
		querySpec.searchKey.ifBlank { null },
		hasMore
	).also {
		// Base ViewState flags are set afterwards because the constructor takes only the list
		// fields.
		it.renderContent = toRenderContent
		it.finished = finished
		it.progressIndicatorShown = progressIndicatorShown
		it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
		it.showInAppNotification = notification
	}
}
