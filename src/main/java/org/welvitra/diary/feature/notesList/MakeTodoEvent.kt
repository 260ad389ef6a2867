package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

data class MakeTodoEvent (
  val item: NoteItem,
  val note: Note,
  val dateStart: DateTimeDate,
  val sectionInterval: TodoSectionInterval
) : NotesListEvent()
