/*
 * Data class event carrying one NoteItem, under NoteItemsEvent.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class ClearSnoozeEvent(val item: NoteItem): NoteItemsEvent()
