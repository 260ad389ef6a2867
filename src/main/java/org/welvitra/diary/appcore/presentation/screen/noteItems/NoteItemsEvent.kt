/*
 * Root type for every event the note-items screen handles.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.architecture.Event

sealed class NoteItemsEvent: Event()
