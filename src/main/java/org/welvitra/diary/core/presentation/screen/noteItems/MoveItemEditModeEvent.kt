/*
 * Event holding from and to Int indices and no other field.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

data class MoveItemEditModeEvent(val from: Int, val to: Int): NoteItemsEvent()
