package org.welvitra.diary.appcore.presentation.screen.note

/**
 * Note event carrying one Int color, with no range checked here.
 */
data class SetColorEvent(val color: Int) : NoteEvent()
