package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.core.component.DateTimeDate

data class MakeTodoEvent(val item: NoteItem, val note: Note, val dateStart: DateTimeDate, val sectionInterval: TodoSectionInterval) : NotesListEvent()
