/*
 * Sealed root of this screen's events, such as SearchEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

import org.welvitra.diary.appcore.architecture.Event

sealed class NotesListScreenEvent : Event()
