/*
 * Event carrying the single NoteItem that a snooze-clearing request is about.
 */
package org.welvitra.diary.appcore.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem

data class ClearSnoozeEvent(val item: NoteItem) : NoteItemsEvent()
