/*
 * Keeps the notes-list screen's mutable state: the query spec, the loaded notes (null by default),
 * the organizer filter options and a more-pages flag. The got-methods store their results, request
 * a render and return this for chaining, while updateQuerySpec swaps the query without requesting
 * one.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import entity.Organizer
import entity.support.UIItem
import entity.support.ui.UINote
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.repository.OldQuerySpec

class NotesListViewState(
	var querySpec: OldQuerySpec,
	var uiNotes: List<UINote>? = null,
	var filterOptions: List<UIItem<Organizer>> = emptyList(),
	var hasMore: Boolean = false
) : ViewState() {
	override fun resetTransientState() {
		super.resetTransientState()
	}

	val filter: UIItem<Organizer>?
		get() {
			// Null when no option's organizer id matches the query's itemsOf id.
			return filterOptions.firstOrNull { it.item.id == querySpec.itemsOf?.id }
		}

	fun gotUINotes(uiNotes: List<UINote>, hasMore: Boolean): NotesListViewState {
		this.uiNotes = uiNotes
		this.hasMore = hasMore
		renderContent()
		return this
	}

	fun gotFilters(filters: List<UIItem<Organizer>>): NotesListViewState {
		this.filterOptions = filters
		renderContent()
		return this
	}

	fun updateQuerySpec(querySpec: OldQuerySpec): NotesListViewState {
		this.querySpec = querySpec
		return this
	}

}
