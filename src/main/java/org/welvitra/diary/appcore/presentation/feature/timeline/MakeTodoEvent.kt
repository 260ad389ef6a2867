package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

/**
 * Data class: equal only when item, note, start date and section interval all match.
 */
data class MakeTodoEvent(
        val item: NoteItem,
        val note: Note,
        val dateStart: DateTimeDate,
        val sectionInterval: TodoSectionInterval
): TimelineEvent()
