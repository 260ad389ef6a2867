/*
 * An open Event subclass that the note-item events here extend and that the coordinator takes as
 * its event type.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.architecture.Event

open class NoteItemsEvent: Event()
