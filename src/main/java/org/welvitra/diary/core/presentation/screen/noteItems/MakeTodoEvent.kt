/*
 * Event carrying a NoteItem plus a start date and a section interval, where the date and the
 * interval are each nullable independently of the other.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

data class MakeTodoEvent(val item: NoteItem, val dateStart: DateTimeDate?, val sectionInterval: TodoSectionInterval?): NoteItemsEvent()
