/*
 * The same two positions as the edit-mode move, plus an extra moveId.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

data class MoveItemViewModeEvent (val from: Int, val to: Int, val moveId: Int) : NoteItemsEvent()
