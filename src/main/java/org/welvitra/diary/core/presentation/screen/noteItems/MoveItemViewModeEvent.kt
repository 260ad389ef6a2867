/*
 * Like MoveItemEditModeEvent's from and to, plus an extra Int moveId.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

data class MoveItemViewModeEvent(val from: Int, val to: Int, val moveId: Int): NoteItemsEvent()
