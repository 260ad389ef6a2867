/*
 * Event carrying from and to indexes for a move made in edit mode, with no id.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

data class MoveItemEditModeEvent(val from: Int, val to: Int) : NoteItemsEvent()
