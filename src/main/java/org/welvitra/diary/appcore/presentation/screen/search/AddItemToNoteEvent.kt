/*
 * Search event carrying a title for an item and a Note.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.Note

data class AddItemToNoteEvent(val title: String, val note: Note): SearchEvent()
