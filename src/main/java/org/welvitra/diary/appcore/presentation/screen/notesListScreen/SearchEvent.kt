/*
 * Carries the raw search key taken from the UI event's params.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

data class SearchEvent(val searchKey: String) : NotesListScreenEvent()
