/*
 * Holds the detail items to add to and remove from the note with id noteId.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.core.entity.DetailItem

data class OrganizeEvent(val toAdd: List<DetailItem>, val toRemove: List<DetailItem>, val noteId: String) : NotesListEvent()
