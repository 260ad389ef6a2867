/*
 * Root of this screen's events, each mapped to use cases by NotesListEventComposer.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import org.welvitra.diary.core.component.architecture.Event

sealed class NotesListEvent : Event()
