/*
 * Immutable render snapshot of the notes list, where notes stays null until loaded and searchKey
 * is null for a blank search.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUINote

data class RDNotesListState(
	val notes: List<RDUINote>?,
	val filters: List<RDUIItem>,
	val filter: RDUIItem?,
	val searchKey: String?,
	val hasMore: Boolean,
): RDState()
