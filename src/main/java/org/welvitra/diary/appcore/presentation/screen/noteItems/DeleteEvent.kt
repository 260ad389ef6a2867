/*
 * Event naming the NoteItem to delete; it compares equal by value, as data classes do.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class DeleteEvent(val noteItem: NoteItem) : NoteItemsEvent()
