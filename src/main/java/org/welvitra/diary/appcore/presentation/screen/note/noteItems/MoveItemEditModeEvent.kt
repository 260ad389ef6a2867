/*
 * An event carrying two integer positions, a source and a destination.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

data class MoveItemEditModeEvent(val from: Int, val to: Int) : NoteItemsEvent()
