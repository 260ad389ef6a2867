/*
 * Stateless singleton notes-list event, so every send shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.notesList

object LoadMoreEvent: NotesListEvent()
