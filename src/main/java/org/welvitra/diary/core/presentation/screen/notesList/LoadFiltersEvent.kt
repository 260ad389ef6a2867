/*
 * Singleton notes-list event with no data, marked with the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadFiltersEvent: NotesListEvent()
