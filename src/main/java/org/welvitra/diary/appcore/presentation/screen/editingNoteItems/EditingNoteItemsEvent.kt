/*
 * Sealed root of every event type on the note-items editing screen.
 */
package org.welvitra.diary.appcore.presentation.screen.editingNoteItems

import org.welvitra.diary.appcore.architecture.Event

sealed class EditingNoteItemsEvent: Event()
