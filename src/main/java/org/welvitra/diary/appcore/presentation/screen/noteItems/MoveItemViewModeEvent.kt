/*
 * Event for a move made in view mode; unlike the edit-mode move, it also carries a moveId.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

data class MoveItemViewModeEvent(val from: Int, val to: Int, val moveId: Int) : NoteItemsEvent()
