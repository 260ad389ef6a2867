package org.welvitra.diary.appcore.presentation.screen.note

/**
 * Note event object with no data; all save requests share it.
 */
object SaveEvent : NoteEvent()
